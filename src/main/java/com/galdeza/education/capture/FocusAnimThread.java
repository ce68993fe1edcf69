/*
 * Background thread for the tap-to-focus frame. After 400 ms it posts FocusFrameRunnable to swap
 * the frame image, and 200 ms later FocusResetRunnable to hide the frame and clear focusing. Both
 * go through runOnUiThread, so capture.context must be an Activity.
 */
package com.galdeza.education.capture;

import android.app.Activity;

/**
 *
 * 对焦框动画线程：先切换图片，再隐藏对焦框
 *
 */
class FocusAnimThread extends Thread {

    final com.galdeza.education.capture.FocusFadeListener listener;

    FocusAnimThread(com.galdeza.education.capture.FocusFadeListener listener) {
        this.listener = listener;
    }

    public void run() {
        try {
            Thread.sleep(400L);
            ((Activity)this.listener.capture.context).runOnUiThread(new FocusFrameRunnable(this));
            Thread.sleep(200L);
            ((Activity)this.listener.capture.context).runOnUiThread(new FocusResetRunnable(this));
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

    }
}
