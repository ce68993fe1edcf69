package com.galdeza.education.ui.widget.player;

import com.galdeza.education.model.VipPage;
import com.galdeza.education.ui.base.BaseActivity;
import com.galdeza.education.ui.fragment.VipOrderChoiceDialogFragment;
import com.galdeza.education.util.ToastUtils2;
import com.google.gson.Gson;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Handles the membership package reply. Error code "0" with at least one package opens a
 * VipOrderChoiceDialogFragment with the first package as JSON. An empty list, a null result,
 * another code or a network failure shows the "获取会员套餐数据失败" (failed to get membership package data)
 * toast.
 */
class VipPackageCallback implements Callback {
    final CNVipView vipView;

    VipPackageCallback(CNVipView vipView) {
        this.vipView = vipView;
    }

    @Override
    public void success(Object o, Response response) {
        handlePackageResult((VipPage) o, response);
    }

    public void handlePackageResult(VipPage result, Response response) {
        if (result != null && result.getErrorCode().equals("0") && result.getResult().size() > 0) {
            // The flag is true when the useVip button reads "续费会员" (renew membership); the cast
            // requires a BaseActivity context.
            VipOrderChoiceDialogFragment.newInstance(new Gson().toJson(result.getResult().get(0)),  vipView.useVip.getText().toString().equals("续费会员")).show(((BaseActivity) vipView.getContext()).getSupportFragmentManager(), "order_info");
        } else {
            ToastUtils2.makeToast(vipView.getContext(), "获取会员套餐数据失败");
        }
    }

    @Override
    public void failure(RetrofitError error) {
        ToastUtils2.makeToast(vipView.getContext(), "获取会员套餐数据失败");
    }
}
