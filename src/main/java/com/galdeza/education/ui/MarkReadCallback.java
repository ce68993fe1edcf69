/*
 * Handles the server reply to marking one message as read in MyMessageActivity. The list position
 * is captured when the callback is built, and the adapter marks that row only after the server
 * returns error code "0". A null body, any other code or a failed request each shows the same
 * failure toast.
 */
package com.galdeza.education.ui;

import com.galdeza.education.model.ErrorMessage;
import com.galdeza.education.util.CommonUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class MarkReadCallback implements Callback {
    final MyMessageActivity activity;
    final int position;

    MarkReadCallback(MyMessageActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void success(Object result, Response response) {
        this.handleMarkResult(((ErrorMessage) result), response);
    }

    public void handleMarkResult(com.galdeza.education.model.ErrorMessage message, Response response) {
        if((message != null) && (message.getErrorCode().equals("0"))) {
            this.activity.messageAdapter.markClicked(this.position);
        }else {
            CommonUtils.showToast(this.activity,"标记失败,请重试");
        }
    }

    @Override
    public void failure(RetrofitError error) {
        CommonUtils.showToast(this.activity,"标记失败,请重试");
    }
}
