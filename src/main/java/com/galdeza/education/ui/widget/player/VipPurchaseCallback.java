package com.galdeza.education.ui.widget.player;

import com.galdeza.education.api.ApiClient;
import com.galdeza.education.util.ApiUrlBuilder;
import com.galdeza.education.util.DialogHelper;

/**
 * On confirmation, requests product-user data for the program's getOnePomID value with the code
 * "003_011", reporting to the view's errorCallback.
 */
class VipPurchaseCallback implements DialogHelper.ConfirmCallback {
    final CNVipView vipView;

    VipPurchaseCallback(CNVipView vipView) {
        this.vipView = vipView;
    }

    @Override
    public void onConfirm() {
        ApiClient.getInstance().getProductUser(ApiUrlBuilder.buildProductUserParams(vipView.getContext(), vipView.program.getOnePomID()), "003_011", vipView.errorCallback);
    }
}
