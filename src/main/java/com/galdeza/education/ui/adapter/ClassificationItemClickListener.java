/*
 * Reports the row position fixed at construction to the ClassificationAdapter's callback, then
 * clears the adapter's needLoad flag, so the flag is reset only after the callback returns.
 */
package com.galdeza.education.ui.adapter;

import android.view.View;

class ClassificationItemClickListener implements View.OnClickListener {
    final ClassificationAdapter adapter;
    final int position;

    ClassificationItemClickListener(ClassificationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.callback.onItemClick(position);
        adapter.needLoad = false;
    }
}
