package com.galdeza.education.ui.view;

import android.view.View;

import com.galdeza.education.model.ClassificationHeaderItem;
import com.galdeza.education.model.eventbus.EventClassificationRefresh;

/**
 * Marks the clicked position as selected. The chosen item is renamed with the category name; it is
 * the adapter's own object, so its entry in adapter.items changes too. It is then stored in the
 * header's list at categoryIndex, and the whole list goes out in an EventClassificationRefresh
 * with HEADER_ITEM_CLICK.
 */
class ClassificationItemClickListener implements View.OnClickListener {
    final ClassificationHeaderView.MyRecyclerViewAdapter adapter;
    final int position;

    ClassificationItemClickListener(ClassificationHeaderView.MyRecyclerViewAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.selectedIndex = position;
        adapter.notifyDataSetChanged();
        ClassificationHeaderItem item = adapter.items.get(position);
        item.setName(adapter.categoryName);
        adapter.headerView.items.set(adapter.categoryIndex, item);
        de.greenrobot.event.EventBus.getDefault().post(new EventClassificationRefresh(EventClassificationRefresh.HEADER_ITEM_CLICK, adapter.headerView.items));
    }
}
