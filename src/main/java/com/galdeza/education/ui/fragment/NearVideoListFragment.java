/*
 * Lists programs near the device's last known location in a single request, with no paging.
 * loadData reads the location and asks the program API for nearby programs, passing this fragment
 * as the callback. onDataReceived swaps the adapter's contents, and item clicks open the chosen
 * program through ActivityLauncher.
 */
package com.galdeza.education.ui.fragment;

import android.location.Location;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.galdeza.education.AppConstants;
import com.galdeza.education.R;
import com.galdeza.education.api.ApiClient;
import com.galdeza.education.model.LiveMoreProgramPage;
import com.galdeza.education.model.Program;
import com.galdeza.education.ui.adapter.ProgramListAdapter;
import com.galdeza.education.ui.adapter.recycler.CommentRecyclerItems;
import com.galdeza.education.ui.base.BaseLoadFragment;
import com.galdeza.education.util.ActivityLauncher;
import com.galdeza.education.util.ScreenUtil;

import java.util.List;

public class NearVideoListFragment  extends BaseLoadFragment<LiveMoreProgramPage> implements ProgramListAdapter.ProgramActionListener{

    @Bind(R.id.list)
    RecyclerView recyclerView;

    private ProgramListAdapter adapter;

    public static NearVideoListFragment newInstance() {
        return new NearVideoListFragment();
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        initViews();
    }

    private void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter = new ProgramListAdapter(getActivity()));
        adapter.setListener(this);
    }

    @Override
    protected void loadData() {
        showLoadingState();
        Location location = ScreenUtil.getLastLocation(getActivity());
        // With no last known location both coordinates stay 0, and the request is still sent.
        double lat=0,lng=0;
        if(location!=null){
            lat=location.getLatitude();
            lng=location.getLongitude();
        }
        ApiClient.getProgramApi().getNearbyPrograms(lat,lng,AppConstants.NEARBY_PARAM,this);
    }

    @Override
    protected void onDataReceived(LiveMoreProgramPage response) {
        hideEmptyView();
        List<Program> items = response.getPrograms();
        if (items != null && items.size() > 0) {
            // A non-empty result gets one EmptyItem appended to the list that getPrograms
            // returned, so three programs become four items. An empty or null list gets none.
            items.add(new CommentRecyclerItems.EmptyItem());
        }
        adapter.replaceItems(response.getPrograms());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    public void onItemClick(int position) {
        // position indexes the adapter's current items, which can include the appended EmptyItem.
        ActivityLauncher.startProgram(getActivity(), adapter.getProgram(position));
    }

    @Override
    public void onLastItemReached() {

    }

}
