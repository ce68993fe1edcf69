/*
 * Reports the position captured at construction to the SubscriptionAdapter's itemListener, which
 * must be set before the row is clicked.
 */
package com.galdeza.education.ui.adapter;

import android.view.View;

class SubscriptionClickListener implements View.OnClickListener {
    final SubscriptionAdapter adapter;
    final int position;

    SubscriptionClickListener(SubscriptionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.itemListener.onItemClick(position);
    }
}
