/*
 * Turns message code 1 into a call to SendRedPackageActivity.queryOrderStatus on the handler's
 * thread; other codes are ignored.
 */
package com.galdeza.education.ui;

import android.os.Handler;
import android.os.Message;

final class SendRedPackageHandler extends Handler {
    final SendRedPackageActivity activity;

    SendRedPackageHandler(SendRedPackageActivity sendRedPackageActivity) {
        this.activity = sendRedPackageActivity;
    }

    public void handleMessage(Message message) {
        super.handleMessage(message);
        if (message.what == 1) {
            activity.queryOrderStatus();
        }
    }
}
