/*
 * Receives the decode messages for BarcodeActivity and always dismisses its progress dialog first.
 * Code 300 sends the text, with the activity's scanType, to handleScanResult, and code 303 shows
 * its text as a toast.
 */
package com.galdeza.education.ui;

import android.os.Handler;
import android.os.Message;

import com.galdeza.education.util.ToastUtils2;

final class BarcodeHandler extends Handler {
    final BarcodeActivity activity;

    BarcodeHandler(BarcodeActivity barcodeActivity) {
        this.activity = barcodeActivity;
    }

    public void handleMessage(Message message) {
        super.handleMessage(message);
        // The dialog is dismissed for every message, unknown codes included, so it closes once any
        // message arrives.
        activity.progressDialog.dismiss();
        switch (message.what) {
            case 300:
                activity.handleScanResult((String) message.obj, activity.scanType);
                return;
            case 303:
                ToastUtils2.makeToast(activity, (String) message.obj);
                return;
            default:
                return;
        }
    }
}
