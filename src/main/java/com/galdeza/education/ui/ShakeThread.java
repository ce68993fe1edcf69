/*
 * A thread whose run loads ShakeActivity's sounds, so the loading happens on this thread once it
 * is started.
 */
package com.galdeza.education.ui;

class ShakeThread extends Thread {
    final ShakeActivity activity;

    ShakeThread(ShakeActivity shakeActivity) {
        this.activity = shakeActivity;
    }

    public void run() {
        activity.loadSounds();
    }
}
