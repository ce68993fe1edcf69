/*
 * Turns a click on a search row into an EventSearchItemClick holding the adapter's item at the
 * captured position, so any subscriber on the default EventBus can handle it.
 */
package com.galdeza.education.ui.adapter;

import android.view.View;

import com.galdeza.education.model.eventbus.EventSearchItemClick;

import de.greenrobot.event.EventBus;

class SearchItemClickListener implements View.OnClickListener {

    final SearchFragmentAdapter adapter;
    final int position;

    SearchItemClickListener(SearchFragmentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * Posts the clicked entry as a search event.
     */
    @Override
    public void onClick(View v) {
        EventBus.getDefault().post(new EventSearchItemClick(adapter.items.get(position)));
    }
}
