/*
 * Handles the payment dialog on the send red package screen. Either button clears the paying flag
 * and closes the dialog. The right button also schedules message 1 on the activity's handler for
 * one second later and shows a loading toast.
 */
package com.galdeza.education.ui;

import com.galdeza.education.util.DialogHelper;
import com.galdeza.education.util.ToastUtils2;

final class SendRedPackageDialogListener implements DialogHelper.ButtonsCallback {
    final SendRedPackageActivity activity;

    SendRedPackageDialogListener(SendRedPackageActivity sendRedPackageActivity) {
        this.activity = sendRedPackageActivity;
    }

    @Override
    public void onLeftClick() {
        activity.paying = false;
        activity.paymentDialog.dismiss();
    }

    @Override
    public void onRightClick() {
        activity.paying = false;
        activity.handler.sendEmptyMessageDelayed(1, 1000);
        activity.paymentDialog.dismiss();
        ToastUtils2.showRedPacketSendLoading(activity.getApplicationContext(), null);
    }
}
