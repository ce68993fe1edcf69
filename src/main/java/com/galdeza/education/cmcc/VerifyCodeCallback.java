/*
 * Handles the code check. When the server answers "200" it builds a unified order for the
 * activity's product and submits it. The progress dialog is left open for PayResultCallback to
 * close. On any other code, or on a network failure, it closes the dialog and reports the failure
 * itself. The notify URL sent with the order depends on the product's choice id.
 */
package com.galdeza.education.cmcc;

import com.galdeza.education.auth.AccountSession;
import com.galdeza.education.util.ChannelUtil;
import com.galdeza.education.util.CommonUtils;
import com.galdeza.education.util.PayOrderUtils;
import com.galdeza.education.util.ToastUtils2;

import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class VerifyCodeCallback implements Callback<CodeResponse> {

  final CMCCPayActivity activity;

  VerifyCodeCallback(CMCCPayActivity activity) {
    this.activity = activity;
  }

  @Override public void success(CodeResponse codeResponse, Response response) {
    onVerifyResponse(codeResponse, response);
  }

  public void onVerifyResponse(CodeResponse codeResponse, Response response) {
    if (codeResponse.getCode().equals("200")) {
      //验证成功，请求统一支付接口
      Map<String, String> params;
      PayApi api;
      api = PayApiFactory.getUnifyPayApi();
      // uid comes from the logged-in profile and appkey is the app's channel name; both go into
      // the order parameters.
      String uid = String.valueOf(AccountSession.getInstance(activity).getProfile().getUid());
      String appkey = ChannelUtil.getChannelName(activity);
      String payType = "";
      String notifyUrl = "";
      payType = activity.product.getChoiceId();
      // Only the four listed choice ids set a notify URL; any other id leaves it empty and the
      // order is still sent.
      switch (payType) {
        case "single":
          //支付回调：单品
          notifyUrl = "http://pay-notify.example/upappnotify/notify/orderForVideo";
          break;
        case "chinaCoin":
          //支付回调：中华币
          notifyUrl = "http://pay-notify.example/upappnotify/notify/updateCnCoin";
          break;
        case "package":
          //支付回调：套餐回调
          notifyUrl = "http://pay-notify.example/upappnotify/notify/orderPackage";
          break;
        case "senRedPackage":
          //支付回调：红包
          notifyUrl = "http://pay-notify.example/upappnotify/notify/sendRedPackage";
          break;
      }
      // The order reuses the orderNo that SendCodeCallback saved from the code request.
      params = PayOrderUtils.buildOrderParams(uid, appkey, activity.product, activity.orderNo, notifyUrl);
      api.unifyPay(params, activity.payCallback);
    } else {
      activity.dismissProgressDialog();
      // The server message is appended, as "支付失败:" plus the message, only when a Response object
      // is present; otherwise the toast shows just "支付失败".
      ToastUtils2.makeToast(activity,
          "支付失败" + (response == null ? "" : ":" + codeResponse.getMessage()));
    }
  }

  @Override public void failure(RetrofitError retrofitError) {
    activity.dismissProgressDialog();
    CommonUtils.showToast(activity, "支付失败!");
  }
}
