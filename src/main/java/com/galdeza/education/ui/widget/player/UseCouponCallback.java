package com.galdeza.education.ui.widget.player;

import com.galdeza.education.model.ErrorMessage;
import com.galdeza.education.util.ToastUtils2;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Handles the reply to using a free coupon. The view's dialog is dismissed on every path. Error
 * code "0" then re-runs the video check through requestCheckVideo. Anything else shows the
 * "使用免费券失败" (failed to use free coupon) toast.
 */
class UseCouponCallback implements Callback {
    final CNVipView vipView;

    UseCouponCallback(CNVipView vipView) {
        this.vipView = vipView;
    }

    @Override
    public void success(Object o, Response response) {
        handleCouponResult((ErrorMessage) o, response);
    }


    public void handleCouponResult(ErrorMessage result, Response response) {
        // Dismissed before the result is inspected, so the dialog closes even for a null result.
        vipView.dialog.dismiss();
        if (result != null && result.getErrorCode().equals("0")) {
            vipView.requestCheckVideo();
        } else {
            ToastUtils2.makeToast(vipView.getContext(), "使用免费券失败");
        }
    }

    @Override
    public void failure(RetrofitError error) {
        vipView.dialog.dismiss();
        ToastUtils2.makeToast(vipView.getContext(), "使用免费券失败");
    }
}
