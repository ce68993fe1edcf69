/*
 * Click handler that SearchHeaderView$$ViewBinder puts on history_delete; it forwards each click
 * to historyDeleteAllClick, and DebouncingOnClickListener drops rapid repeat clicks.
 */
package com.galdeza.education.ui.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HistoryDeleteClickListener extends DebouncingOnClickListener {
    final SearchHeaderView$$ViewBinder binder;
    final SearchHeaderView view;

    HistoryDeleteClickListener(SearchHeaderView$$ViewBinder binder, SearchHeaderView target) {
        this.binder = binder;
        this.view = target;
    }

    @Override
    public void doClick(View v) {
        view.historyDeleteAllClick();
    }
}
