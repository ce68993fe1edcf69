/*
 * Decodes the image at the activity's imagePath and reports the outcome as a Message to the
 * activity's handler, so the result is handled on the handler's thread. Code 300 carries the
 * decoded text, and code 303 carries a failure message when decodeImage returns null.
 */
package com.galdeza.education.ui;

import android.os.Message;

final class BarcodeDecodeRunnable implements Runnable {
    final BarcodeActivity activity;

    BarcodeDecodeRunnable(BarcodeActivity barcodeActivity) {
        this.activity = barcodeActivity;
    }

    public void run() {
        com.google.zxing.Result result = activity.decodeImage(activity.imagePath);
        if (result != null) {
            Message obtainMessage = activity.handler.obtainMessage();
            obtainMessage.what = 300;
            obtainMessage.obj = result.getText();
            activity.handler.sendMessage(obtainMessage);
            return;
        }
        Message obtainMessage = activity.handler.obtainMessage();
        obtainMessage.what = 303;
        obtainMessage.obj = "二维码图片扫描失败!";
        activity.handler.sendMessage(obtainMessage);
    }
}
