/*
 * Receives the prepay response from the payment service. When its status is "0", it passes the
 * order to startAlipay with the order number and toast flag captured at creation.
 */
package com.galdeza.education.util;

import com.orhanobut.logger.Logger;
import com.galdeza.education.model.UnifyPayMessage;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class PayResultCallback implements Callback {

    private final PayManager owner;
    private final boolean showPayToast;
    private final String outTradeNo;

    PayResultCallback(PayManager payManager, String outTradeNo, boolean showPayToast) {
        this.owner = payManager;
        this.outTradeNo = outTradeNo;
        this.showPayToast = showPayToast;
    }

    @Override
    public void success(Object o, Response response) {
        // The response body is cast to UnifyPayMessage, so the service must produce that type.
        UnifyPayMessage paymentContent = (UnifyPayMessage) o;
        onPaySuccess(paymentContent, response);
    }

    @Override
    public void failure(RetrofitError error) {
        ToastUtils.showLongToast("支付错误:" + error.getUrl() + ", msg:" + error.getMessage());
    }

    public void onPaySuccess(UnifyPayMessage upm, Response response) {
        Logger.e(response.getUrl());
        // A null body or any status other than "0" ends here with an error toast and no payment. A
        // null body shows null as the message.
        if (upm == null || !upm.getStatus().equals("0")){
            ToastUtils.showLongToast("支付错误:" + (upm != null ? upm.getMsg() : null) + ", url:" + response.getUrl());
            return;
        }
        Logger.e(upm.toString());
        ToastUtils.showToast("=====================aplipay =====================");
        owner.startAlipay(upm, this.outTradeNo, this.showPayToast);
    }
}
