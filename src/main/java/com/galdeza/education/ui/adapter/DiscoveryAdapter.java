/*
 * Lists discovery entries under letter headings, using one row layout for every item.
 * onBindViewHolder compares each item's letter with the previous item's to decide whether a
 * heading shows, and shows the bottom divider only on the last row. Each row's click gets a
 * DiscoveryItemClickListener built from this adapter and the whole item.
 */
package com.galdeza.education.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galdeza.education.R;
import com.galdeza.education.model.DiscoveryContent;
import com.galdeza.education.ui.base.BaseListAdapter;

public class DiscoveryAdapter extends BaseListAdapter<DiscoveryContent> {


    DiscoveryItemListener listener;


    public void setListener(DiscoveryItemListener listener){
        this.listener = listener;
    }

    public DiscoveryAdapter(Context context) {
        super(context);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; every row uses the same list_item_config layout that ConfigAdapter
        // inflates for its entry rows.
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_config, parent, false);

        return new DiscoveryViewHolder(view);
    }
        
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DiscoveryViewHolder vh = (DiscoveryViewHolder) holder;
        final DiscoveryContent item = getItem(position);
        // Position 0 has no previous item, so its heading is always hidden and index -1 is never
        // read. Later rows show a heading only when their letter differs from the row above.
        if (position >0){
            String catalog = getItems().get(position - 1).getItemLetter();
            if (item.getItemLetter().equals(catalog)) {
                vh.catalog.setVisibility(View.GONE);
            } else {
                vh.catalog.setVisibility(View.VISIBLE);
            }
        }else {

            vh.catalog.setVisibility(View.GONE);
        }
        // The divider appears only under the final row; both branches set it so that a reused
        // holder is corrected.
        if (position ==getItemCount() -1){
            vh.bottom_divider.setVisibility(View.VISIBLE);
        }else {
            vh.bottom_divider.setVisibility(View.GONE);
        }

        vh.mIcon.setImageResource(item.getIcon());
        vh.mTitle.setText(item.getTitle());
        vh.desc.setText(item.getDesc());



        // The listener receives the whole item, not just its title, and a new one is created on
        // each bind.
        vh.item_layout.setOnClickListener(new DiscoveryItemClickListener(this,item));


    }


    public class DiscoveryViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.item_layout)
        View item_layout;
        @Bind(R.id.img)
        ImageView mIcon;
        @Bind(R.id.title)
        TextView mTitle;
        @Bind(R.id.desc)
        TextView desc;
        @Bind(R.id.catalog)
        LinearLayout catalog;
        @Bind(R.id.bottom_divider)
        View bottom_divider;

        public DiscoveryViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }

    public  interface DiscoveryItemListener {
        void onItemSelected(String action);
    }
}
