/*
 * Grid adapter for subscription channels three to a row, with one item size computed from the
 * screen width and an add or remove badge chosen by mode. The constructor computes the width and
 * height once and every getView applies them to the image, hides items whose show flag is false,
 * and picks the badge. getRowOffset uses the same height to turn an item index into a vertical
 * pixel offset.
 */
package com.galdeza.education.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galdeza.education.R;
import com.galdeza.education.dao.SubscriptionItem;
import com.galdeza.education.ui.base.ListAdapter;
import com.galdeza.education.util.CommonUtils;
import com.galdeza.education.util.ScreenUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class SubscriptionAdapter2 extends ListAdapter<SubscriptionItem> {


    private Context context;
    private int mode;
    private int itemWidth = 0, itemHeight = 0;


    public SubscriptionAdapter2(Context context, List<SubscriptionItem> items, int mode) {
        this.mode = mode;
        this.context = context;
        // A third of the screen after a 12dp margin, less 8dp spacing: 1080px at density 3 gives
        // (1080-36)/3-24 = 324.
        itemWidth = (ScreenUtil.getScreenWidth(context) - CommonUtils.dip2px(context, 12)) / 3 - CommonUtils.dip2px(context, 8);
        // Fixed 113:74 aspect; width 324 gives 324*74/113 = 212 after integer division.
        itemHeight = itemWidth * 74 / 113;
        addItems(items);
    }

    public void addItem(SubscriptionItem subscriptionItem) {
        // With a null list the add is skipped, but the list is still refreshed.
        if (this.items != null) items.add(subscriptionItem);
        notifyDataSetChanged();
    }

    public void insertItem(SubscriptionItem subscriptionItem, int position) {
        // Position must be between 0 and the current size, or List.add throws
        // IndexOutOfBoundsException.
        if (this.items != null) items.add(position, subscriptionItem);
        notifyDataSetChanged();
    }

    public List<SubscriptionItem> getItems() {
        return items;
    }


    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.subscription_layout_item, viewGroup, false);
        }
        String imgString = getItem(i).getImg();
        convertView.findViewById(R.id.subscription_item_image).getLayoutParams().width = itemWidth;
        convertView.findViewById(R.id.subscription_item_image).getLayoutParams().height = itemHeight;

        ((SimpleDraweeView) convertView.findViewById(R.id.subscription_item_image)).setImageURI(Uri.parse(TextUtils.isEmpty(imgString) ? "" : imgString));
        ((TextView) convertView.findViewById(R.id.subscription_item_text)).setText(getItem(i).getTitle());
        // Visibility is set on every bind because rows are recycled and could keep an earlier
        // item's state.
        convertView.setVisibility(getItem(i).getShow() ? View.VISIBLE : View.GONE);
        // In mode 1 the first item has no badge; in every other case the badge shows.
        convertView.findViewById(R.id.channel_add).setVisibility(mode == 1 && i == 0 ? View.GONE : View.VISIBLE);
        // Mode 2 uses the add icon; any other mode uses the remove icon.
        convertView.findViewById(R.id.channel_add).setBackgroundResource(mode == 2 ? R.drawable.channel_add : R.drawable.channel_remove);
        return convertView;
    }


    /**
     * Counts whole rows by rounding index/3 up: index 4 gives 1 + 1 = 2 rows, index 3 gives 1,
     * index 0 gives 0; each row is item height plus 40dp.
     */
    public int getRowOffset(int index) {
        int nums = index / 3;
        int remain = (index % 3 == 0 ? 0 : 1);
        return (nums + remain) * (itemHeight + CommonUtils.dip2px(context, 40));
    }
}
