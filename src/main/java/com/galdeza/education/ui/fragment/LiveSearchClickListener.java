/*
 * Sends clicks on a LiveFragment view to its onSearchClick method, through ButterKnife's
 * DebouncingOnClickListener, which drops rapid repeat clicks.
 */
package com.galdeza.education.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LiveSearchClickListener extends DebouncingOnClickListener {
    final LiveFragment$$ViewBinder binder;
    final LiveFragment target;

    LiveSearchClickListener(LiveFragment$$ViewBinder binder, LiveFragment target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.onSearchClick();
    }
}
