/*
 * Handles the server's answer to the order request for sending a red package. On error code "0" it
 * builds a ProductInfo from the activity's message, priceInCents and count, then calls
 * createWxOrder when checkWXPay is checked and createAliOrder otherwise. Any other code shows the
 * server's error message; a null reply or a network failure shows a generic request-failed toast.
 */
package com.galdeza.education.ui;

import com.galdeza.education.model.ErrorMessage;
import com.galdeza.education.model.ProductInfo;
import com.galdeza.education.util.ToastUtils2;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

final class SendRedPackageOrderCallback implements Callback<ErrorMessage> {
    final SendRedPackageActivity activity;

    SendRedPackageOrderCallback(SendRedPackageActivity sendRedPackageActivity) {
        this.activity = sendRedPackageActivity;
    }

    public void success(ErrorMessage errorMessage, Response response) {
        handleOrderResponse(errorMessage, response);
    }

    public void handleOrderResponse(ErrorMessage errorMessage, Response response) {
        if (errorMessage != null) {
            if (errorMessage.getErrorCode().equals("0")) {
                ProductInfo buildProductInfo = activity.buildProductInfo(activity.message, activity.priceInCents, activity.count);
                // The checkbox is read when the reply arrives, so a change made while the request
                // was pending decides the order type.
                if (activity.checkWXPay.isChecked()) {
                    activity.createWxOrder(buildProductInfo);
                    return;
                } else {
                    activity.createAliOrder(buildProductInfo);
                    return;
                }
            }
            ToastUtils2.makeToast(activity, errorMessage.getErrorMessage());
            return;
        }
        ToastUtils2.makeToast(activity, "请求数据失败");
    }

    public void failure(RetrofitError retrofitError) {
        ToastUtils2.makeToast(activity, "请求数据失败");
    }
}
