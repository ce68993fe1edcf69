/*
 * Wraps a ShakeActivity so a later run() call starts its BLE scan.
 */
package com.galdeza.education.ui;

final class DelayedShakeTask implements Runnable {
    final ShakeActivity activity;

    DelayedShakeTask(ShakeActivity shakeActivity) {
        this.activity = shakeActivity;
    }

    public void run() {
        activity.startBleScan();
    }
}
