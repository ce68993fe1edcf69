/*
 * Shows a vertical list of activity entries from an ActivePage. Once the view exists,
 * setupRecyclerView attaches a linear layout and the adapter, and registers this fragment as the
 * click listener. loadData shows the loading state and requests the page with the shared common
 * parameters. onDataReceived takes the decoded page, hides the empty view and swaps in its
 * entries. A tap opens the tapped item through ActivityLauncher unless the network check reports
 * no connection.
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
import com.galdeza.education.model.ActivePage;
import com.galdeza.education.ui.adapter.ActiveListAdapter;
import com.galdeza.education.ui.base.BaseLoadFragment;
import com.galdeza.education.util.ActivityLauncher;
import com.galdeza.education.util.CommonUtils;
import com.galdeza.education.util.ConnectivityChangeReceiver;

/**
 * The type argument ActivePage is the response the base load flow decodes and hands to
 * onDataReceived.
 */
public class ActiveListFragment extends BaseLoadFragment<ActivePage> implements ActiveListAdapter.ActiveItemClickListener {

    private ActiveListAdapter adapter;

    @Bind(R.id.list)
    RecyclerView recyclerView;


    public static ActiveListFragment newInstance() {
        return new ActiveListFragment();
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        // The adapter is created only here, so onDataReceived and onItemClick depend on this
        // having run.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter = new ActiveListAdapter(getActivity()));
        adapter.setItemClickListener(this);
    }

    @Override
    protected void loadData() {
        showLoadingState();
        // This fragment is the callback, so the response arrives in handleResult.
        ApiClient.getService().getActivePage(AppConstants.commonParams, this);
    }

    @Override protected void onDataReceived(ActivePage data) {
        hideEmptyView();
        // replaceItems clears before adding, so each load shows only the newest entries rather
        // than appending them to earlier results.
        adapter.replaceItems(data.getActivity());
    }

    /**
     * Only delegates to the base refresh and adds no behaviour of its own.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @Override public void onItemClick(int position) {
        // A network type of 0 is treated as having no connection: a toast is shown and nothing is
        // launched. Any other value opens the item at the tapped position.
        if (ConnectivityChangeReceiver.getNetworkType(getActivity()) == 0) {
            CommonUtils.showToast(getActivity(), R.string.toast_msg_no_network);
        } else {
            ActivityLauncher.startProgram(getActivity(), adapter.getItem(position));
        }
    }
}
