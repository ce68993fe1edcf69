/*
 * Forwards a row click to the adapter's listener, passing the position that was captured when this
 * listener was built.
 */
package com.galdeza.education.ui.adapter;

import android.view.View;

class LiveVipClickListener implements View.OnClickListener {

    final LiveVipAdapter adapter;
    final int position;

    LiveVipClickListener(LiveVipAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onItemClick(position);
    }
}
