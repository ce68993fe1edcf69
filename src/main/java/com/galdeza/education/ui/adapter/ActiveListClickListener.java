/*
 * Click handler for one ActiveListAdapter row: on each click it reports the position captured at
 * construction to the adapter's itemClickListener.
 */
package com.galdeza.education.ui.adapter;

import android.view.View;

class ActiveListClickListener implements View.OnClickListener {
    final ActiveListAdapter adapter;
    final int position;

    ActiveListClickListener(ActiveListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.itemClickListener.onItemClick(position);
    }
}
