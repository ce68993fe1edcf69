/*
 * Handles the SMS code request. On code "200" it saves the order number for the pay step and
 * starts the countdown. On any other code, or on a network failure, it unlocks the button and
 * shows the error.
 */
package com.galdeza.education.cmcc;

import com.galdeza.education.util.ToastUtils2;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class SendCodeCallback implements Callback<CodeResponse> {

  final CMCCPayActivity activity;

  SendCodeCallback(CMCCPayActivity activity) {
    this.activity = activity;
  }

  @Override public void success(CodeResponse codeResponse, Response response) {
    onCodeResponse(codeResponse, response);
  }

  @Override public void failure(RetrofitError retrofitError) {
    activity.setIdentifyButtonEnabled(true);
    ToastUtils2.makeToast(activity, "验证失败");
  }

  public void onCodeResponse(CodeResponse codeResponse, Response response) {
    if (codeResponse.getCode().equals("200")) {
      // onPay sends this value to verifyCode, so it must be set before paying.
      activity.orderNo = codeResponse.getOrderNo();
      // sendEmptyMessage queues the first tick without delay, so the button shows "59s" almost at
      // once.
      activity.handler.sendEmptyMessage(1);
      ToastUtils2.makeToast(activity, "验证码已发送!");
    } else {
      activity.setIdentifyButtonEnabled(true);
      ToastUtils2.makeToast(activity, "验证失败" + codeResponse.getMessage());
    }
  }
}
