/*
 * Handles the unified order result. The progress dialog is closed on every path. On status "0" it
 * posts an EventPayment carrying the order id and shows success; any other status or a network
 * failure shows a retry message.
 */
package com.galdeza.education.cmcc;

import de.greenrobot.event.EventBus;
import com.galdeza.education.model.UnifyPayMessage;
import com.galdeza.education.model.eventbus.EventPayment;
import com.galdeza.education.util.ToastUtils2;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class PayResultCallback implements Callback<UnifyPayMessage> {

  final CMCCPayActivity activity;

  PayResultCallback(CMCCPayActivity activity) {
    this.activity = activity;
  }

  @Override public void success(UnifyPayMessage unifyPayMessage, Response response) {
    onPayResponse(unifyPayMessage, response);
  }

  @Override public void failure(RetrofitError retrofitError) {
    activity.dismissProgressDialog();
    ToastUtils2.makeToast(activity, "支付失败，请重试");
  }

  public void onPayResponse(UnifyPayMessage s, Response response) {
    activity.dismissProgressDialog();
    // Only the exact string "0" counts as success; every other status takes the failure branch.
    if (s.getStatus().equals("0")) {
      // post the payment result event
      EventBus.getDefault().post(new EventPayment("0", "200", s.getOrder_id()));
      ToastUtils2.makeToast(activity,"支付成功!");
    } else {
      ToastUtils2.makeToast(activity, "支付失败，请重试");
    }
  }
}
