/*
 * Click handler for the history select-all view: the debouncing base class drops rapid repeat
 * clicks, then doClick calls HistoryActivity.selectAllClick.
 */
package com.galdeza.education.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HistorySelectAllListener extends DebouncingOnClickListener {
    final HistoryActivity$$ViewBinder binder;
    final HistoryActivity activity;

    HistorySelectAllListener(HistoryActivity$$ViewBinder binder, HistoryActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.selectAllClick();
    }
}
