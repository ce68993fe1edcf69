/*
 * Holds the capture and the focus frame view in package-visible fields. When the scale animation
 * ends it hands itself to a new FocusAnimThread, and start and repeat events are ignored.
 */
package com.galdeza.education.capture;

import android.view.animation.Animation;
import android.widget.ImageView;

/**
 *
 * 对焦框缩放动画监听：缩放结束后启动对焦框动画线程
 *
 */
class FocusFadeListener implements Animation.AnimationListener {
    final CameraCapture capture;
    final ImageView focusView;

    FocusFadeListener(CameraCapture capture, ImageView focusView) {
        this.capture = capture;
        this.focusView = focusView;
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        // The frame image swap and the hide run on FocusAnimThread, after the shrink has ended.
        new FocusAnimThread(this).start();
    }

    public void onAnimationRepeat(Animation animation) {
    }
}
