/*
 * Shows settings rows of three kinds, chosen by each SettingContent's item type: 1 is a
 * notification switch, 2 a configuration entry and 3 a cache-clear entry. getItemViewType returns
 * that type, onCreateViewHolder inflates the matching layout, and onBindViewHolder wires the
 * kind-specific views and click listeners before setting the shared icon and title. A catalog
 * header is shown only where an item's letter differs from the previous item's letter. Items that
 * share a letter must therefore be adjacent to sit under one header.
 */
package com.galdeza.education.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galdeza.education.R;
import com.galdeza.education.model.SettingContent;
import com.galdeza.education.ui.base.BaseListAdapter;

public class SettingAdapter extends BaseListAdapter<SettingContent> {

    SettingActionListener listener;

    public SettingAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // view starts as null and is set only for types 1 to 3, so every SettingContent must
        // report one of those types.
        View view = null;
        switch (viewType) {
            case 1:
                view = LayoutInflater.from(context).inflate(R.layout.list_item_setting_notification, parent, false);
                break;
            case 2:
                view = LayoutInflater.from(context).inflate(R.layout.list_item_config, parent, false);
                break;
            case 3:
                view = LayoutInflater.from(context).inflate(R.layout.list_item_setting_clear, parent, false);
                break;
        }
        // One holder class serves all three layouts. Each branch in onBindViewHolder touches only
        // its own views, plus img, title and catalog, which every type uses.
        return new SettingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SettingViewHolder settingHolder = (SettingViewHolder) holder;
        SettingContent content = getItem(position);
        // Switching on the item's type keeps binding in step with the layout that
        // onCreateViewHolder chose for the same type.
        switch (content.getItemType()) {
            case 1:
                settingHolder.slipButton.setOnClickListener(new SettingHeaderClickListener(this));
                // The switch state is stored as text, and only the exact string "true" shows the
                // switch as open. Any other value, such as "TRUE", shows it as closed.
                if (content.getItemContent().equals("true")) {
                    settingHolder.slipButton.setImageResource(R.drawable.switch_open);
                } else {
                    settingHolder.slipButton.setImageResource(R.drawable.switch_close);
                }
                break;
            case 2:
                settingHolder.itemLayout.setOnClickListener(new SettingItemSecondaryClickListener(this,content));
                // Only the final row shows the bottom divider. For example, with 6 items only
                // position 5 shows it, and every other row hides it so recycled views reset.
                if (position == getItemCount() - 1) {
                    settingHolder.bottom_divider.setVisibility(View.VISIBLE);
                } else {
                    settingHolder.bottom_divider.setVisibility(View.GONE);
                }
                // Only the entry whose name equals this fixed label shows a description, filled
                // from its item content. Every other config row hides desc.
                if (content.getItemName().equals("新版本检测")) {
                    settingHolder.desc.setVisibility(View.VISIBLE);
                    settingHolder.desc.setText(content.getItemContent());
                } else {
                    settingHolder.desc.setVisibility(View.GONE);
                }
                break;

            case 3:
                settingHolder.itemLayout.setOnClickListener(new SettingItemClickListener(this,content));
                // For the clear entry, the item content is shown as the cache size text.
                settingHolder.cacheSize.setText(content.getItemContent());
                break;

        }
        settingHolder.img.setImageResource(content.getItemIcon());
        settingHolder.title.setText(content.getItemName());
        // Each row compares its letter with the previous item's letter. For letters A, A, B,
        // position 1 hides the catalog and position 2 shows it. Position 0 is not compared here,
        // so its catalog keeps whatever visibility the view already has.
        if (position > 0) {
            String itemLetter = getItems().get(position - 1).getItemLetter();
            if (content.getItemLetter().equals(itemLetter)) {
                settingHolder.catalog.setVisibility(View.GONE);
            } else {
                settingHolder.catalog.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the item's own type, which onCreateViewHolder maps to one of the three layouts.
        return getItem(position).getItemType();
    }

    public void setListener(SettingActionListener listener) {
        this.listener = listener;
    }

    public class SettingViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.item_layout)
        RelativeLayout itemLayout;
        @Bind(R.id.slip_button)
        ImageView slipButton;
        @Bind(R.id.cache_size)
        TextView cacheSize;
        @Bind(R.id.img)
        ImageView img;
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.desc)
        TextView desc;
        @Bind(R.id.catalog)
        LinearLayout catalog;
        @Bind(R.id.bottom_divider)
        View bottom_divider;

        public SettingViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * onBindViewHolder calls neither method directly. It passes this adapter to the click listener
     * classes it builds.
     */
    public interface SettingActionListener {
        public void onItemClick(String item_name);

        public void onNotificationToggle();
    }

}
