/*
 * Shows a channel page as a flat RecyclerView list. loadData shows the loading state and requests
 * the page at path, with this fragment as the callback, and onDataReceived rebuilds every item
 * from the response. Each channel with programs adds a header followed by one detail item per
 * program, so a channel with three programs adds four rows.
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
import com.galdeza.education.model.ChannelItem;
import com.galdeza.education.model.ChannelPage;
import com.galdeza.education.model.Program;
import com.galdeza.education.ui.adapter.MyGaldeZaAdapter;
import com.galdeza.education.ui.adapter.recycler.RecyclerItem;
import com.galdeza.education.ui.adapter.recycler.item.ProfileItem;
import com.galdeza.education.ui.adapter.recycler.item.ProgramDetailItem;
import com.galdeza.education.ui.base.BaseLoadFragment;

import java.util.ArrayList;
import java.util.List;

public class MyGaldeZaFragment extends BaseLoadFragment<ChannelPage> {

    @Bind(R.id.list)
    RecyclerView listView;

    private MyGaldeZaAdapter adapter;

    /**
     * This field is never reassigned in this class, so every load requests the same page.
     */
    private String path = "myhdtv/";

    public static MyGaldeZaFragment newInstance() {
        return new MyGaldeZaFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is created again with each view, so onDataReceived always fills the adapter
        // of the current list.
        adapter = new MyGaldeZaAdapter(getActivity());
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
        ApiClient.getInstance().request(path, AppConstants.APP_CHANNEL, this);
    }

    @Override
    protected void onDataReceived(ChannelPage data) {
        hideEmptyView();
        // replaceItems swaps the whole list, so reloading never stacks sections twice.
        adapter.replaceItems(buildItems(data));
    }

    private List<RecyclerItem> buildItems(ChannelPage page) {
        List<RecyclerItem> items = new ArrayList<>();
        // No banner or marquee is built here; only channel sections appear.
        if (page.getChannels() != null && page.getChannels().size() > 0) {
            for (ChannelItem item : data.getChannels()) {
                // A channel with a null or empty program list loses its header too, so a header
                // always has rows under it.
                if (item.getPrograms() == null || item.getPrograms().size() == 0) {
                    continue;
                }
                ProfileItem profileItem = new ProfileItem();
                profileItem.setType(3);
                profileItem.setName(item.getTitle());
                profileItem.setCid(item.getCid());
                profileItem.setMoreTarget("MORE");
                items.add(profileItem);
                items.addAll(buildProgramItems(item));
            }
        }
        return items;
    }

    private List<RecyclerItem> buildProgramItems(ChannelItem channelItem) {
        List<RecyclerItem> items = new ArrayList<>();
        for (Program program : channelItem.getPrograms()) {
            ProgramDetailItem item = new ProgramDetailItem();
            // Every program gets a detail row of type 12, with no grid grouping and no special
            // handling of "big" pictures.
            item.setType(12);
            item.setProgram(program);
            items.add(item);
        }
        return items;
    }

}
