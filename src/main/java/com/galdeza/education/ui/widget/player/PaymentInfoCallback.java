package com.galdeza.education.ui.widget.player;

import com.galdeza.education.model.ProductInfo;
import com.galdeza.education.ui.base.BaseActivity;
import com.galdeza.education.ui.fragment.VipOrderInfoDialogFragment;
import com.galdeza.education.util.ToastUtils2;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Handles the product-info reply for a single purchase. Error code "0" opens a
 * VipOrderInfoDialogFragment with the product id, title and the view's price. A null result, any
 * other code or a network failure shows the "获取支付信息失败" (failed to get payment info) toast.
 */
class PaymentInfoCallback implements Callback {
    final CNVipView vipView;

    PaymentInfoCallback(CNVipView vipView) {
        this.vipView = vipView;
    }

    @Override
    public void success(Object o, Response response) {
        handlePaymentInfo((ProductInfo) o, response);
    }

    public void handlePaymentInfo(ProductInfo result, Response response) {
        // A non-null result must carry a non-null error code, or the equals call throws.
        if (result != null && result.getErrorCode().equals("0")) {
            // The cast requires the vip view's context to be a BaseActivity.
            VipOrderInfoDialogFragment.newInstance("single", result.getPrdId(), result.getTitle(), vipView.price)
                    .show(((BaseActivity) vipView.getContext()).getSupportFragmentManager(), "order_info");
        } else {
            ToastUtils2.makeToast(vipView.getContext(), "获取支付信息失败");
        }
    }

    @Override
    public void failure(RetrofitError error) {
        ToastUtils2.makeToast(vipView.getContext(), "获取支付信息失败");
    }
}
