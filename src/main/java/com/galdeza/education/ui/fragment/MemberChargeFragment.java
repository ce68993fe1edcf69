/*
 * Lists recharge options and opens an order dialog for the one that is tapped. loadData requests
 * the recharge standard from UserAccountService, with this fragment as the callback.
 * onDataReceived fills the adapter, and the adapter reports taps back through onChargeClick.
 */
package com.galdeza.education.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.galdeza.education.AppConstants;
import com.galdeza.education.R;
import com.galdeza.education.api.ApiClient;
import com.galdeza.education.api.UserAccountService;
import com.galdeza.education.model.ChargeItem;
import com.galdeza.education.model.RechargePage;
import com.galdeza.education.ui.adapter.MemberChargeAdapter;
import com.galdeza.education.ui.base.BaseLoadFragment;
import com.galdeza.education.util.ToastUtils2;

/**
 * 充值中心
 */
public class MemberChargeFragment extends BaseLoadFragment<RechargePage> implements MemberChargeAdapter.OnChargeClickListener {

    @Bind(R.id.charge_list)
    RecyclerView chargeList;

    private MemberChargeAdapter adapter;

    public static MemberChargeFragment newInstance() {
        return new MemberChargeFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_member_charge;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupChargeList();
    }

    private void setupChargeList() {
        chargeList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MemberChargeAdapter(getActivity());
        chargeList.setAdapter(adapter);
        adapter.setListener(this);
    }

    @Override
    protected void loadData() {
        showLoadingState();
        ApiClient.createService("http://api.example/mobile/json", UserAccountService.class)
                .getRechargeStandard(AppConstants.appKey, this);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Refreshing runs the base refresh and then always sends a new request.
        loadData();
    }

    @Override
    protected void onDataReceived(RechargePage data) {
        hideEmptyView();
        // A null page or an empty option list is shown as a network error rather than an empty
        // list, and the items from the previous load stay in the adapter.
        if(data == null || data.getChargeItems() == null || data.getChargeItems().size() <= 0){
            showNetworkError();
        }else{
            adapter.replaceItems(data.getChargeItems());
        }
    }

    @Override
    public void onChargeClick(ChargeItem chargeItem) {
        // Taps are ignored when the fragment is detached from its activity or the network check
        // fails.
        if (getActivity() != null && ToastUtils2.checkNetworkConnected(getActivity())) {
            String title = chargeItem.getTitle();
            // Converts the price to hundredths. Rounding, instead of truncating, keeps a float
            // product that lands just under a whole number from losing one; for example, a price
            // of 12.5 gives 1250.
            int fee = Math.round(chargeItem.getPrice() * 100.0F);
            VipOrderInfoDialogFragment.newInstance("chinaCoin", title, fee).show(getActivity().getSupportFragmentManager(), "order_info");
        }
    }
}
