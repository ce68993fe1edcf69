/*
 * Runs on the UI thread, posted by FocusAnimThread after 400 ms, and switches the focus frame view
 * to the lcamera_focus_frame3 image.
 */
package com.galdeza.education.capture;

import com.galdeza.education.R;

/**
 *
 * 圆圈帧Runnable  在聚焦调用
 * 更改对应的图片
 *
 */
class FocusFrameRunnable implements Runnable {

    final FocusAnimThread thread;

    FocusFrameRunnable(FocusAnimThread thread) {
        this.thread = thread;
    }

    public void run() {
        this.thread.listener.focusView.setImageResource(R.drawable.lcamera_focus_frame3);
    }
}
