/*
 * Binds SubscriptionItem rows into subscription_layout_item views for a RecyclerView, reading
 * items through BaseListAdapter's getItem. SubscriptionViewHolder looks up a row's views once,
 * when the row is inflated, and onBindViewHolder fills them. Each bind attaches a
 * SubscriptionClickListener that carries this adapter and the bound position, which is how a tap
 * reaches the OnSubscriptionItemListener given to setItemListener.
 */
package com.galdeza.education.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galdeza.education.R;
import com.galdeza.education.dao.SubscriptionItem;
import com.galdeza.education.ui.base.BaseListAdapter;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The channel grid of the subscriptions screen outside edit mode; a tap on a channel reports its
 * position. SubscriptionAdapter2 is the grid adapter of the edit mode (DragChannelView).
 */
public class SubscriptionAdapter extends BaseListAdapter<SubscriptionItem> {

    /**
     * Null until setItemListener is called.
     */
    OnSubscriptionItemListener itemListener;

    public SubscriptionAdapter(Context context) {
        super(context);
    }

    public void setItemListener(OnSubscriptionItemListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SubscriptionViewHolder(LayoutInflater.from(context).inflate(R.layout.subscription_layout_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SubscriptionViewHolder viewHolder = (SubscriptionViewHolder) holder;
        SubscriptionItem item = getItem(position);
        // A null or empty image becomes "" so that Uri.parse never receives null.
        viewHolder.image.setImageURI(Uri.parse(TextUtils.isEmpty(item.getImg()) ? "" : item.getImg()));
        viewHolder.title.setText(item.getTitle());
        // Adding and removing happen in edit mode only, so the button stays hidden here.
        viewHolder.channelAdd.setVisibility(View.GONE);
        // A fresh listener on each bind carries this bind's position, so a recycled row reports
        // the item it shows now and not the one it showed before.
        viewHolder.itemView.setOnClickListener(new SubscriptionClickListener(this, position));
    }

    public interface OnSubscriptionItemListener {
        /**
         * index is the row's adapter position at the time it was bound.
         */
        void onItemClick(int index);
    }

    /**
     * Finds the three views once per inflated row; channel_add is kept only so that binding can
     * hide it.
     */
    class SubscriptionViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView image;
        TextView title;
        View channelAdd;

        SubscriptionViewHolder(View itemView) {
            super(itemView);
            image = (SimpleDraweeView) itemView.findViewById(R.id.subscription_item_image);
            title = (TextView) itemView.findViewById(R.id.subscription_item_text);
            channelAdd = itemView.findViewById(R.id.channel_add);
        }
    }
}
