/*
 * Handles the server reply after a red package is sent. A non-null reply with error code "0" posts
 * EventSendRedPackage with its data on the default bus, shows the success toast and finishes the
 * activity. A null reply, any other code or a network failure shows the failure toast and leaves
 * the screen open.
 */
package com.galdeza.education.ui;

import com.galdeza.education.model.RedPackage;
import com.galdeza.education.model.eventbus.EventSendRedPackage;
import com.galdeza.education.util.ToastUtils2;

import de.greenrobot.event.EventBus;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

final class SendRedPackageCallback implements Callback<RedPackage> {
    final SendRedPackageActivity activity;

    SendRedPackageCallback(SendRedPackageActivity sendRedPackageActivity) {
        this.activity = sendRedPackageActivity;
    }

    public void success(RedPackage redPackage, Response response) {
        handleResponse(redPackage, response);
    }

    public void handleResponse(RedPackage redPackage, Response response) {
        if (redPackage != null && redPackage.getErrorCode().equals("0")) {
            EventBus.getDefault().post(new EventSendRedPackage(redPackage.getData()));
            ToastUtils2.showRedPacketSendSuccess(activity.getApplicationContext(), "");
            activity.finish();
            return;
        }
        ToastUtils2.showRedPacketSendFailure(activity.getApplicationContext(), null);
    }

    public void failure(RetrofitError retrofitError) {
        ToastUtils2.showRedPacketSendFailure(activity.getApplicationContext(), null);
    }
}
