package com.galdeza.education.ui;

final class ShakeRunnable implements Runnable {
    final ShakeActivity activity;

    ShakeRunnable(ShakeActivity shakeActivity) {
        this.activity = shakeActivity;
    }

    public void run() {
        activity.showShakeResult();
    }
}
