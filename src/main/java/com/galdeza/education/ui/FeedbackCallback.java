/*
 * Handles the server reply to a feedback submission. An error code of "0" counts as accepted, so
 * it shows a confirmation toast and closes FeedbackActivity. Any other reply, including a null
 * body, shows the retry toast and keeps the screen open.
 */
package com.galdeza.education.ui;

import com.galdeza.education.model.ErrorMessage;
import com.galdeza.education.util.CommonUtils;
import com.galdeza.education.util.ToastUtils2;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class FeedbackCallback implements Callback {
    final FeedbackActivity activity;

    FeedbackCallback(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(Object result, Response response) {
        this.handleFeedbackResult(((ErrorMessage) result), response);
    }

    public void handleFeedbackResult(com.galdeza.education.model.ErrorMessage message, Response response) {
        // The null check comes first, so a null body goes to the else branch; the code is compared
        // as the string "0", not as a number.
        if((message != null) && (message.getErrorCode().equals("0"))) {
            CommonUtils.showToast(this.activity, "收到反馈了，会尽快处理的");
            this.activity.finish();
        }else {
            CommonUtils.showToast(this.activity,"您的反馈意见提交失败，请重试");
        }
    }

    @Override
    public void failure(RetrofitError error) {
        // On a failed request, the retry toast appears only when ToastUtils2.checkNetworkConnected
        // returns true; otherwise nothing is shown.
        if(ToastUtils2.checkNetworkConnected(this.activity)) {
            CommonUtils.showToast(this.activity,"您的反馈意见提交失败，请重试");
        }
    }
}
