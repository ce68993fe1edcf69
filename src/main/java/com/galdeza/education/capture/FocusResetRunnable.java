package com.galdeza.education.capture;

import android.view.View;

/**
 *
 * 隐藏对焦框并恢复对焦状态
 *
 */
class FocusResetRunnable
        implements Runnable {

    final FocusAnimThread thread;

    FocusResetRunnable(FocusAnimThread thread) {
        this.thread = thread;
    }

    public void run() {
        this.thread.listener.focusView.clearAnimation();
        // Hidden with GONE, so the frame no longer takes layout space.
        this.thread.listener.focusView.setVisibility(View.GONE);
        // This is the only place focusing is cleared, which allows the next tap.
        this.thread.listener.capture.focusing = false;
    }
}
