/*
 * Fetches the VIP packages for the signed-in account and shows them in a vertical list, one full
 * page per response. initList creates the adapter and registers this fragment as its click
 * listener, onDataReceived replaces all items with the result, and onItemClick opens VipActivity
 * for the chosen package.
 */
package com.galdeza.education.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.galdeza.education.R;
import com.galdeza.education.model.VipListItem;
import com.galdeza.education.model.VipListPage;
import com.galdeza.education.ui.VipActivity;
import com.galdeza.education.ui.adapter.LiveVipAdapter;
import com.galdeza.education.ui.base.BaseLoadFragment;
import com.galdeza.education.api.ApiClient;
import com.galdeza.education.auth.AccountSession;
import com.galdeza.education.util.ApiUrlBuilder;

public class ListVipFragment extends BaseLoadFragment<VipListPage> implements LiveVipAdapter.OnVipItemClickListener {

    public static ListVipFragment newInstance() {
        return new ListVipFragment();
    }

    @Bind(R.id.list)
    RecyclerView listView;

    private LiveVipAdapter adapter;

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initList();
    }

    private void initList() {
        // A new adapter is created each time the view is created, so items from a previous view
        // are not kept.
        adapter = new LiveVipAdapter(getActivity());
        adapter.setListener(this);
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        listView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    protected void loadData() {
        showLoadingState();
        // Base request parameters are built from the current profile's uid; the "003_011" string
        // is passed as it stands, with this fragment as the callback.
        ApiClient.getVipApi().getVipPackages(ApiUrlBuilder.buildBaseParams(AccountSession.getInstance(getActivity()).getProfile().getUid()), "003_011", this);
    }

    @Override
    protected void onDataReceived(VipListPage data) {
        hideEmptyView();
        // Each response replaces the whole list; there is no cursor or appending here.
        adapter.replaceItems(data.getResult());
    }

    @Override public void onItemClick(int position) {
        VipListItem item = adapter.getItem(position);

        // VipActivity receives the item's title, product id and VIP flag under the "title",
        // "prdid" and "vip" extras.
        Intent it = new Intent(getActivity(), VipActivity.class);
        it.putExtra("title", item.getTitle());
        it.putExtra("prdid", item.getPrdId());
        it.putExtra("vip", item.isVip());
        startActivity(it);

    }
}
