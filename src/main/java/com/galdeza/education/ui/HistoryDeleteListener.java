/*
 * Click handler for the history delete view: the debouncing base class drops rapid repeat clicks,
 * then doClick calls HistoryActivity.deleteClick.
 */
package com.galdeza.education.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HistoryDeleteListener extends DebouncingOnClickListener{
    final HistoryActivity$$ViewBinder binder;
    final HistoryActivity activity;

    HistoryDeleteListener(HistoryActivity$$ViewBinder binder, HistoryActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.deleteClick();
    }
}
