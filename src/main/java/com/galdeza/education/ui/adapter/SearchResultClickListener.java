/*
 * When clicked, looks up the item at the captured position in SearchResultPagerListAdapter's items
 * and passes it to the adapter's listener. If no listener is set, the click is ignored.
 */
package com.galdeza.education.ui.adapter;

import android.view.View;

import com.galdeza.education.model.Program;

class SearchResultClickListener implements View.OnClickListener {
    final SearchResultPagerListAdapter adapter;
    final int position;

    SearchResultClickListener(SearchResultPagerListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(adapter.items.get(position));
        }
    }
}
