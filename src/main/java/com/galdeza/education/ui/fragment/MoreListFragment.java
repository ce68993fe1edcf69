/*
 * Pages through the programs of one channel, given by the cid argument, and opens a program when
 * its row is tapped. cursor holds the page to fetch next. loadData requests 15 programs sorted by
 * "new" at that cursor. onDataReceived replaces or appends the results and stores the server's
 * next cursor. onRefresh starts again at 1, and onLastItemReached fetches more.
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
import com.galdeza.education.model.LiveMoreProgramPage;
import com.galdeza.education.ui.adapter.ProgramListAdapter;
import com.galdeza.education.ui.base.BaseLoadFragment;
import com.galdeza.education.util.ActivityLauncher;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class MoreListFragment extends BaseLoadFragment<LiveMoreProgramPage> implements ProgramListAdapter.ProgramActionListener {
    @Bind(R.id.list)
    RecyclerView recyclerView;

    private ProgramListAdapter adapter;

    /**
     * A value of 1 or below stops loads triggered by reaching the end of the list.
     */
    private int cursor = 1;
    private String cid;

    public static MoreListFragment newInstance(String cid) {
        Bundle args = new Bundle();
        args.putString("cid", cid);
        MoreListFragment fragment = new MoreListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupList();
    }

    private void setupList() {
        if (getArguments() != null) {
            // Without arguments, cid stays null.
            cid = getArguments().getString("cid");
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ProgramListAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        adapter.setListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    public void onItemClick(int position) {
        ActivityLauncher.startProgram(getActivity(), adapter.getProgram(position));
    }

    @Override
    protected void loadData() {
        showLoadingState();
        ApiClient.getInstance().requestPrograms(cid, cursor, 15, "new", AppConstants.APP_CHANNEL, this);
    }

    @Override
    public void onRefresh() {
        cursor = 1;//下拉刷新，重置游标
        super.onRefresh();
    }

    @Override
    public void onLastItemReached() {
        // Only a cursor above 1 triggers another page. While the first page is still loading, or
        // after the server returns a cursor of 1 or less, reaching the end loads nothing.
        if (cursor > 1) {
            loadData();
        }
    }

    @Override
    protected void onDataReceived(LiveMoreProgramPage data) {
        hideEmptyView();
        // On the first page the list is replaced, so a refresh drops the pages loaded before it.
        if (cursor == 1) {
            adapter.replaceItems(data.getPrograms());
        } else {
            // A page whose programs the adapter already holds is skipped, which prevents
            // duplicates when the same page arrives twice; in that case the cursor is left
            // unchanged.
            if (cursor <= 1 || adapter.containsItems(data.getPrograms())) {
                return;
            }
            adapter.addItems(data.getPrograms());
        }
        cursor = data.getNext_cursor();
    }

    @Override
    public void success(Object liveMoreProgramPage, Response response) {
        super.success(liveMoreProgramPage, response);
    }

    @Override
    public void failure(RetrofitError error) {
        super.failure(error);
    }
}
