/*
 * Click handler for one history row; it reads the keyword at position from the adapter's items
 * when clicked and posts it in an EventSearchItemClick on the default EventBus.
 */
package com.galdeza.education.ui.view;

import android.view.View;

import com.galdeza.education.model.eventbus.EventSearchItemClick;

class SearchItemClickListener implements View.OnClickListener {
    final SearchHeaderView.HistoryAdapter adapter;
    final int position;

    SearchItemClickListener(SearchHeaderView.HistoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        de.greenrobot.event.EventBus.getDefault().post(new EventSearchItemClick(adapter.items.get(position)));
    }
}
