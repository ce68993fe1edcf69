/*
 * Sends the title of the DiscoveryContent captured at construction to the DiscoveryAdapter's
 * listener as the selected item; getTitle is called at click time, not when the row is bound.
 */
package com.galdeza.education.ui.adapter;

import android.view.View;

import com.galdeza.education.model.DiscoveryContent;

class DiscoveryItemClickListener implements View.OnClickListener {
    final DiscoveryAdapter adapter;
    final DiscoveryContent content;

    DiscoveryItemClickListener(DiscoveryAdapter adapter, DiscoveryContent content) {
        this.adapter = adapter;
        this.content = content;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemSelected(content.getTitle());
    }
}
