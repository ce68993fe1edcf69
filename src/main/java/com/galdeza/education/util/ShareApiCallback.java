/*
 * Retrofit callback for the share report sent by ShareHelper.reportShare. Every outcome shows the
 * same share-success toast. The server's error message is passed along only when the error code is
 * "0".
 */
package com.galdeza.education.util;

import android.content.Context;

import com.galdeza.education.R;
import com.galdeza.education.model.ErrorMessage;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

final class ShareApiCallback implements Callback {
    final Context context;

    ShareApiCallback(Context context) {
        this.context = context;
    }

    @Override
    public void success(Object o, Response response) {
        // The cast assumes the body was deserialized as ErrorMessage. Any other type throws
        // ClassCastException here.
        handleSuccess((ErrorMessage) o, response);
    }
    public void handleSuccess(ErrorMessage message, Response response) {
        // The null check comes first so getErrorCode is never called on a missing body. A null
        // error code would still throw at equals.
        if (message!=null && message.getErrorCode().equals("0")){
            ToastUtils2.showShareSuccessToast(R.string.toast_msg_share_success,context,message.getErrorMessage());
        }
        else{
            ToastUtils2.showShareSuccessToast(R.string.toast_msg_share_success,context,"");
        }
    }

    @Override
    public void failure(RetrofitError error) {
        // A network or HTTP failure shows the same toast as success, with empty extra text.
        ToastUtils2.showShareSuccessToast(R.string.toast_msg_share_success,context,"");
    }
}
