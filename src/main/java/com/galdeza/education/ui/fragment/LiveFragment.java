/*
 * Shows the live home screen as one RecyclerView list built from a ChannelPage. loadData shows the
 * loading state and requests the "zb/" page, with this fragment as the callback. onDataReceived
 * turns the page into typed list items and replaces the adapter's content. buildItems adds an
 * optional banner, an optional marquee, and then, for each channel with programs, a header
 * followed by that channel's items. buildChannelItems picks the layout of those items from the
 * channel type, and the grid layouts go through buildProgramRows and buildRows.
 */
package com.galdeza.education.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.galdeza.education.AppConstants;
import com.galdeza.education.R;
import com.galdeza.education.api.ApiClient;
import com.galdeza.education.model.ChannelItem;
import com.galdeza.education.model.ChannelPage;
import com.galdeza.education.model.Program;
import com.galdeza.education.ui.SearchActivity;
import com.galdeza.education.ui.adapter.recycler.HomeAdapter;
import com.galdeza.education.ui.adapter.recycler.RecyclerItem;
import com.galdeza.education.ui.adapter.recycler.item.BannerItem;
import com.galdeza.education.ui.adapter.recycler.item.MarqueeListItem;
import com.galdeza.education.ui.adapter.recycler.item.ProfileItem;
import com.galdeza.education.ui.adapter.recycler.item.ProgramArrayItem;
import com.galdeza.education.ui.adapter.recycler.item.ProgramDetailItem;
import com.galdeza.education.ui.adapter.recycler.item.ProgramItem;
import com.galdeza.education.ui.adapter.recycler.item.ProgramSelectionItem;
import com.galdeza.education.ui.base.BaseLoadFragment;

import java.util.ArrayList;
import java.util.List;

public class LiveFragment extends BaseLoadFragment<ChannelPage> {
    @Bind(R.id.home_list)
    RecyclerView recyclerView;

    private HomeAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is created again each time the view is created, so onDataReceived always
        // fills the adapter of the current list.
        adapter = new HomeAdapter(getActivity(), true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // A fixed size lets RecyclerView skip measuring itself again when item content changes.
        recyclerView.setHasFixedSize(true);
    }

    @Override
    protected void loadData() {
        showLoadingState();
        ApiClient.with(getActivity()).request("zb/", AppConstants.APP_CHANNEL, this);
    }

    @Override
    protected void onDataReceived(ChannelPage data) {
        hideEmptyView();
        // Each response replaces every item, so a reload never stacks sections twice.
        adapter.replaceItems(buildItems(data));
    }

    private List<RecyclerItem> buildItems(ChannelPage page) {
        List<RecyclerItem> items = new ArrayList<>();
        // The banner and marquee are added only when present and always ahead of the channel
        // sections, so the order is banner, marquee, then channels.
        if (page.getBanner() != null) {
            BannerItem bannerItem = new BannerItem();
            bannerItem.setBanners(page.getBanner());
            bannerItem.setType(1);
            items.add(bannerItem);
        }

        if (page.getMarquee() != null) {
            MarqueeListItem marquee = new MarqueeListItem();
            marquee.setMarquees(page.getMarquee());
            marquee.setType(2);
            items.add(marquee);
        }

        if (page.getChannels() != null && page.getChannels().size() > 0) {
            for (ChannelItem item : data.getChannels()) {
                // A channel with no programs is dropped whole, header included, so a header never
                // appears without rows under it.
                if (item.getPrograms() == null || item.getPrograms().size() == 0) {
                    continue;
                }
                ProfileItem profileItem = new ProfileItem();
                profileItem.setType(3);
                profileItem.setName(item.getTitle());
                profileItem.setCid(item.getCid());
                profileItem.setMoreTarget("MORE");
                items.add(profileItem);
                items.addAll(buildChannelItems(item));
            }
        }
        return items;
    }

    private List<RecyclerItem> buildChannelItems(ChannelItem item) {
        List<RecyclerItem> items = new ArrayList<>();
        // A switch on a String throws NullPointerException when the channel type is null. A type
        // that matches no case adds nothing, which leaves the header alone.
        switch (item.getChannelType()) {
            case "H"://一列显示两个

                // H channels become rows of two, each row with type 6.
                items.addAll(buildProgramRows(item.getPrograms(), 2, 6));
                break;
            case "V"://一列显示三个

                // V channels become rows of three, each row with type 51.
                items.addAll(buildProgramRows(item.getPrograms(), 3, 51));
                break;
            case "M":

                // M channels collapse into one selection item that holds the whole program list.
                ProgramSelectionItem selectionItem = new ProgramSelectionItem();
                selectionItem.setType(11);
                selectionItem.setTitle(item.getTitle());
                selectionItem.setPrograms(item.getPrograms());
                items.add(selectionItem);
                break;
            case "A":
                // A channels give one item of type 4 per program, in order.
                for (int i = 0; i < item.getPrograms().size(); i++) {
                    ProgramItem programItem = new ProgramItem();
                    programItem.setType(4);
                    programItem.setProgram(item.getPrograms().get(i));
                    items.add(programItem);
                }
                break;
        }
        return items;
    }

    /**
     * Keeps the program order while letting "big" programs break out of the grid. Smaller programs
     * collect in temp until a big one arrives; they are then flushed as rows, and the big one
     * becomes its own detail item of type 5. Example with count 2: a, b, BIG, c gives row [a, b],
     * then detail BIG, then row [c, null].
     */
    private List<RecyclerItem> buildProgramRows(List<Program> programs, int count, int type) {
        List<Program> temp = new ArrayList<>();
        List<RecyclerItem> items = new ArrayList<>();
        for (Program program : programs) {
            if ("big".equals(program.getPicType())) {
                if (temp.size() > 0) {
                    items.addAll(buildRows(temp, count, type));
                    temp.clear();
                }
                ProgramDetailItem detailItem = new ProgramDetailItem();
                detailItem.setProgram(program);
                detailItem.setType(5);
                items.add(detailItem);
            } else {
                temp.add(program);
            }
        }
        // Flushes the programs left after the last big one; without this step, trailing small
        // programs would never reach the list.
        if (temp.size() > 0) {
            items.addAll(buildRows(temp, count, type));
            temp.clear();
        }
        return items;
    }

    // Splits programs into rows of "count", padding the last row with null
    private List<RecyclerItem> buildRows(List<Program> programs, int count, int type) {
        List<RecyclerItem> items = new ArrayList<>();
        int size = programs.size();
        // Ceiling division: 5 programs in rows of 3 give 5/3 = 1, plus 1 for the remainder of 2,
        // so 2 rows, the second being [4th, 5th, null]. A count of 0 would throw
        // ArithmeticException.
        int rows =  size / count + (size % count > 0 ? 1 : 0);
        for (int i = 0; i < rows; i++) {
            Program[] array = new Program[count];
            for (int j = 0; j < count; j++) {
                int pos = i * count + j;
                array[j] = pos < size ? programs.get(pos) : null;
            }
            ProgramArrayItem arrayItem = new ProgramArrayItem();
            arrayItem.setType(type);
            arrayItem.setPrograms(array);
            items.add(arrayItem);
        }
        return items;
    }

    @OnClick(R.id.iv_main_search)
    void onSearchClick() {
        startActivity(new Intent(getContext(), SearchActivity.class));
    }
}
