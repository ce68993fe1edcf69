/*
 * Shows a channel's program guide and marks each program as past (0), airing (1) or upcoming (2)
 * by comparing its "HH:mm:ss" start time with the device clock. newInstance packs the arguments;
 * onCreate reads the ids and title, and onViewCreated reads the serialized detail, computes the
 * states and fills the EpgAdapter. While the fragment is resumed, RefreshHandler polls every five
 * seconds and recomputes when the clock passes the next program's start. currentProgramTime and
 * currentIndex are shared between updateProgramStates and the handler.
 */
package com.galdeza.education.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.galdeza.education.R;
import com.galdeza.education.model.TVLiveEPGDetail;
import com.galdeza.education.model.TVLiveEPGItem;
import com.galdeza.education.ui.adapter.recycler.EpgAdapter;
import com.galdeza.education.ui.base.BaseLayoutFragment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DetailEpgFragment extends BaseLayoutFragment {
    @Bind(R.id.recyclerview)
    protected RecyclerView recyclerView;

    protected TVLiveEPGDetail detail;

    protected EpgAdapter adapter;

    /**
     * It is built in onCreate on the main thread, so its messages are handled on that thread and
     * may touch views.
     */
    private RefreshHandler handler;

    private String docId;

    private String mediaId;

    private String title;

    public static DetailEpgFragment newInstance( String docID, String mediaId, String title, TVLiveEPGDetail detail) {
        DetailEpgFragment f = new DetailEpgFragment();
        Bundle args = new Bundle();
        args.putSerializable("data", detail);
        args.putString("docID", docID);
        args.putString("mediaID", mediaId);
        args.putString("title", title);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new RefreshHandler();
        docId = getStringArg("docID");
        mediaId = getStringArg("mediaID");
        title = getStringArg("title");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_load_recyclerview;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new EpgAdapter(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        // The states are written into the same item objects before replaceItems hands them to the
        // adapter, and currentIndex must be set before the scroll below.
        detail = (TVLiveEPGDetail) getSerializableArg("data");
        updateProgramStates();
        adapter.setChannelInfo(mediaId, title, docId);
        adapter.replaceItems(detail.getProgramDetails());
        recyclerView.scrollToPosition(currentIndex);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Message 4098 is scheduled here and removed in onPause(). Both calls must use the same code.
        handler.sendEmptyMessageDelayed(4098, 5000L);
    }

    @Override
    public void onPause() {
        super.onPause();
        handler.removeMessages(4098);
    }

    /**
     * This is the second of the day at which the next program starts. A value of -1 means no later
     * program exists, so the handler never refreshes again.
     */
    private int currentProgramTime = -1;
    private int currentIndex = 0;

    /**
     * For example, "01:02:03" gives 1*3600 + 2*60 + 3 = 3723. A value without three
     * colon-separated numbers throws.
     */
    private int toSeconds(String value) {
        String[] arr = value.split(":");
        return Integer.valueOf(arr[0]) * 3600 + Integer.valueOf(arr[1]) * 60 + Integer.valueOf(arr[2]);
    }

    private int currentSeconds() {
        // HH is the 24-hour field, so the result runs from 0 to 86399, matching toSeconds.
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        String currentTime = formatter.format(new Date());
        return toSeconds(currentTime);
    }

    // States: 0 = past, 1 = currently airing, 2 = upcoming
    private void updateProgramStates() {
        // Example: with starts 08:00, 09:00 and 10:00 and a current time of 09:30, the first two
        // become 0 while the loop runs. 10:00 then marks 09:00 as 1 and itself as 2, and sets
        // currentIndex to 1 and currentProgramTime to 36000.
        currentIndex = 0;
        List<TVLiveEPGItem> items = detail.getProgramDetails();
        if(items != null && items.size() > 0) {
            int currentTimeSeconds =  currentSeconds();
            boolean marked = false;
            for ( TVLiveEPGItem item: items) {
                int timeSeconds = toSeconds(item.getTime());
                int index = items.indexOf(item);
                // The first item whose start is not yet past is the next program, so the one
                // before it is the one airing.
                if(timeSeconds >= currentTimeSeconds) {
                    if(!marked) {
                       // If the very first item is still upcoming, nothing is marked airing and
                       // currentIndex stays 0.
                       if(index - 1 >= 0) {
                           items.get(index - 1).setCurrent(1);
                           currentIndex = index - 1;
                       }
                        item.setCurrent(2);
                        currentProgramTime = toSeconds(item.getTime());
                        marked = true;
                    } else {
                        item.setCurrent(2);
                    }
                } else if(marked == false && index + 1 == items.size()){
                    item.setCurrent(1);
                    currentIndex = index;
                    currentProgramTime = -1;
                } else {
                    item.setCurrent(0);
                }
            }
        }
    }


    // Checks every five seconds whether the next program has started
    private class RefreshHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // Any other message code is ignored.
            switch (msg.what) {
                case 4098:
                    // Clearing pending copies first keeps the queue at one 4098 message even if
                    // something else posted one.
                    handler.removeMessages(4098);
                    // With currentProgramTime at -1 this never passes, so a day whose last program
                    // is airing keeps polling without recomputing.
                    if(currentProgramTime > 0 && currentSeconds() >= currentProgramTime) {
                        updateProgramStates();
                        adapter.notifyDataSetChanged();
                        recyclerView.scrollToPosition(currentIndex);
                    }
                    // The handler reschedules itself every time, so polling continues until onPause()
                    // removes it.
                    sendEmptyMessageDelayed(4098, 5000L);
                    break;
                default:
                    break;
            }
        }
    }
}
