/*
 * Shows MyWalletItem entries in the shared config row layout, each with an icon loaded from a URI,
 * a title and a description. A tap on a row goes to a WalletClickListener holding this adapter and
 * the row position. setListener registers an OnWalletItemClickListener, which reports a position.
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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galdeza.education.R;
import com.galdeza.education.model.MyWalletItem;
import com.galdeza.education.ui.base.BaseListAdapter;
import com.facebook.drawee.view.SimpleDraweeView;

public class MyWalletAdapter extends BaseListAdapter<MyWalletItem> {

    public MyWalletAdapter(Context context) {
        super(context);
    }

    OnWalletItemClickListener listener;

    public void setListener(OnWalletItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnWalletItemClickListener {
        void onItemClick(int position);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_config, parent, false);
        return new DiscoveryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        MyWalletAdapter.DiscoveryViewHolder discoveryViewHolder = (MyWalletAdapter.DiscoveryViewHolder) holder;

        MyWalletItem item = getItem(position);

        // A missing icon is replaced by an empty string because Uri.parse throws on null input.
        discoveryViewHolder.mIcon.setImageURI(Uri.parse(TextUtils.isEmpty(item.getIcon()) ? "" : item.getIcon()));
        discoveryViewHolder.mTitle.setText(item.getTitle());
        discoveryViewHolder.count.setText(item.getDescription());
        // The bottom divider of the config layout is hidden on every wallet row.
        discoveryViewHolder.bottom_divider.setVisibility(View.GONE);
        // Rebuilt on each bind, so a recycled holder carries the position it now shows.
        discoveryViewHolder.item_layout.setOnClickListener(new WalletClickListener(this,position));

        // Only the second row (position 1) hides the catalog header; positions 0, 2, 3 and on show
        // it. Both branches set visibility because holders are recycled.
        if (position == 1) {
            discoveryViewHolder.catalog.setVisibility(View.GONE);
        } else {
            discoveryViewHolder.catalog.setVisibility(View.VISIBLE);
        }

    }

    public class DiscoveryViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.img)
        SimpleDraweeView mIcon;
        @Bind(R.id.title)
        TextView mTitle;
        @Bind(R.id.desc)
        TextView count;
        @Bind(R.id.item_layout)
        View item_layout;
        @Bind(R.id.catalog)
        View catalog;
        @Bind(R.id.bottom_divider)
        View bottom_divider;

        public DiscoveryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
