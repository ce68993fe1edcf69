/*
 * Lists a channel's programme guide, with layout and holder chosen by each entry's getCurrent
 * value. Channel values given to setChannelInfo are only read when a reservation holder is
 * created, so they must be set before those rows first appear. Binding a live row also writes its
 * name into PlayerActivity's static liveDescription, which the player screen shares.
 */
package com.galdeza.education.ui.adapter.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galdeza.education.R;
import com.galdeza.education.model.TVLiveEPGItem;
import com.galdeza.education.ui.PlayerActivity;
import com.galdeza.education.ui.adapter.recycler.holder.HolderEpg;
import com.galdeza.education.ui.adapter.recycler.holder.EpgItemHolder;
import com.galdeza.education.ui.adapter.recycler.holder.EpgItemHolderB;
import com.galdeza.education.ui.adapter.recycler.holder.EpgReserveHolder;
import com.galdeza.education.ui.base.BaseListAdapter;

/**
 * Programme guide list. Each row's view type is its getCurrent value: 0 builds EpgItemHolder (over), 1
 * builds EpgItemHolderB (live), 2 builds EpgReserveHolder (soon, reservable).
 */
public class EpgAdapter extends BaseListAdapter<TVLiveEPGItem> {

    private LayoutInflater inflater;
    /**
     * Holds the mediaId argument of setChannelInfo.
     */
    private String channelId;
    private String channelName;
    private String docId;

    public EpgAdapter(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getCurrent();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HolderEpg holder = null;
        switch (viewType) {
            case 0:
                View epgOver = inflater.inflate(R.layout.recycler_item_epg_over, parent, false);
                holder = new EpgItemHolder(epgOver);
                break;
            case 1:
                View epgLive = inflater.inflate(R.layout.recycler_item_epg_live, parent, false);
                holder = new EpgItemHolderB(epgLive);
                break;
            case 2:
                View epgSoon = inflater.inflate(R.layout.recycler_item_epg_soon, parent, false);
                // Channel values are copied into the holder when it is created, so a recycled
                // holder keeps the ones in place at that moment.
                holder = new EpgReserveHolder(epgSoon, channelId, channelName, docId);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // All three cases bind the same way through HolderEpg; only the live case does one more
        // step.
        TVLiveEPGItem item = getItem(position);
        switch (getItemViewType(position)) {
            case 0:
                ((HolderEpg) viewHolder).bindData(item);
                break;
            case 1:
                ((HolderEpg) viewHolder).bindData(item);
                // Static field shared with the player screen; when more than one live row is
                // bound, the last one bound sets the value.
                PlayerActivity.liveDescription = item.getName();
                break;
            case 2:
                ((HolderEpg) viewHolder).bindData(item);
                break;
        }
    }

    /**
     * Stores the channel id, name and docId that reservation holders created after this call
     * receive.
     */
    public void setChannelInfo(String mediaId, String name, String docId) {
        this.channelId = mediaId;
        this.channelName = name;
        this.docId = docId;
    }
}
