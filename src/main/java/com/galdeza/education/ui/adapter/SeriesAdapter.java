/*
 * Lists series items with one holder type, binding each with the current media id. setData stores
 * the media id and a separate row count before replacing the items, and getItemCount returns that
 * stored count rather than the list size, so the caller's count decides how many rows show.
 */
package com.galdeza.education.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galdeza.education.R;
import com.galdeza.education.model.SeriesItem;
import com.galdeza.education.ui.adapter.recycler.holder.HolderTVSeriesItem;
import com.galdeza.education.ui.base.BaseListAdapter;

import java.util.List;

public class SeriesAdapter extends BaseListAdapter<SeriesItem> {

    private String mediaId;
    /**
     * Starts at 0, so no rows show until setData is called.
     */
    private int itemCount = 0;

    public SeriesAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.recycler_item_program_series_item, parent, false);
        return new HolderTVSeriesItem(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((HolderTVSeriesItem) holder).bindSelectable(getItem(position), mediaId, true);
    }

    public void setData(List<SeriesItem> seriesItems, String mediaId,int itemCount) {
        this.mediaId = mediaId;
        this.itemCount = itemCount;
        // Media id and count are set first, so any rebind triggered by replaceItems already sees
        // them.
        super.replaceItems(seriesItems);

    }

    @Override
    public int getItemCount() {
        // Must not exceed the number of items given to setData, since every row up to this count
        // is bound with getItem(position).
        return itemCount;
    }
}
