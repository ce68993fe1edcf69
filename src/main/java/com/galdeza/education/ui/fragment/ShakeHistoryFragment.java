/*
 * Sets up an empty shake history list: once the view exists it gives the recycler view a linear
 * layout, a fixed size, a divider and an adapter, and hooks the swipe refresh to this fragment.
 * loadData and onDataReceived have empty bodies, so this class itself puts no items into the
 * adapter.
 */
package com.galdeza.education.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.galdeza.education.R;
import com.galdeza.education.model.ShakeResult;
import com.galdeza.education.ui.adapter.ShakeHistoryAdapter;
import com.galdeza.education.ui.base.BaseLoadFragment;
import com.galdeza.education.util.DividerItemDecoration;

public class ShakeHistoryFragment extends BaseLoadFragment<ShakeResult> {

    @Bind(R.id.list)
    RecyclerView mRecyclerView;
    @Bind(R.id.swipe_refresh)
    protected SwipeRefreshLayout refreshLayout;
    @Bind(R.id.progressbar)
    protected ProgressBar mProgressBar;

    private ShakeHistoryAdapter adapter;

    public static ShakeHistoryFragment newInstance() {
        ShakeHistoryFragment fragment = new ShakeHistoryFragment();
        Log.e("ShakeHistoryFragment","newInstance: 已跳转");
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs first; the fields used below are the ones set by the view binder and must be
        // non-null here.
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // setHasFixedSize tells RecyclerView that item changes do not alter its own size, which
        // lets it skip laying itself out again.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1, 40, getResources().getColor(R.color.shake_divide_color)));
        refreshLayout.setOnRefreshListener(this);
        adapter = new ShakeHistoryAdapter(getActivity());
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
    }


    @Override
    protected void onDataReceived(ShakeResult data) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shake_history;
    }
}
