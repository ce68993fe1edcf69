/*
 * Shows VipListItem rows in a RecyclerView, each inflated from the shared config row layout with
 * the item's title and a fixed VIP icon. The holder gets its views through ButterKnife, and each
 * bind attaches a LiveVipClickListener holding this adapter and the row position. setListener
 * registers an OnVipItemClickListener, which reports a position.
 */
package com.galdeza.education.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galdeza.education.R;
import com.galdeza.education.model.VipListItem;
import com.galdeza.education.ui.base.BaseListAdapter;

public class LiveVipAdapter extends BaseListAdapter<VipListItem> {

    OnVipItemClickListener listener;

    public void setListener(OnVipItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the position of the clicked row, not the item itself.
     */
    public interface OnVipItemClickListener{
        void onItemClick(int position);
    }

    public LiveVipAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.list_item_config,parent,false);

        return new DiscoveryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        DiscoveryViewHolder discoveryViewHolder = (DiscoveryViewHolder) holder;

        VipListItem item = getItem(position);
        discoveryViewHolder.mTitle.setText(item.getTitle());
        discoveryViewHolder.img.setImageResource(R.drawable.ic_config_vip);
        // The config layout carries a bottom divider that this list always hides.
        discoveryViewHolder.bottom_divider.setVisibility(View.GONE);
        // A new listener is built on every bind, so a recycled holder carries the position it now
        // shows rather than the one it was first bound to.
        discoveryViewHolder.item_layout.setOnClickListener(new LiveVipClickListener(this,position));

    }

    public class DiscoveryViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.title)
        TextView mTitle;
        @Bind(R.id.img)
        ImageView img;
        @Bind(R.id.item_layout)
        View item_layout;
        @Bind(R.id.bottom_divider)
        View bottom_divider;

        public DiscoveryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
