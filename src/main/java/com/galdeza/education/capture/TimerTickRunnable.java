/*
 * Scheduled once a second by startCapture. It only posts message 1 to the capture's TimerHandler,
 * so counting happens on the handler's thread.
 */
package com.galdeza.education.capture;

/**
 *
 * 定时器监听
 *
 */
class TimerTickRunnable implements Runnable {

    final CameraCapture capture;

    TimerTickRunnable(CameraCapture capture) {
        this.capture = capture;
    }

    public void run() {
        this.capture.timerHandler.sendEmptyMessage(1);
    }
}
