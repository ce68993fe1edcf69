/*
 * Calls onPlayStateChange() on RecordResultFragment when the bound view is clicked; the
 * DebouncingOnClickListener base filters rapid repeat clicks before doClick is reached.
 */
package com.galdeza.education.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RecordResultPlayStateListener extends DebouncingOnClickListener {
    final RecordResultFragment$$ViewBinder binder;
    final RecordResultFragment fragment;

    RecordResultPlayStateListener(RecordResultFragment$$ViewBinder viewBinder, RecordResultFragment target) {
        binder = viewBinder;
        fragment = target;
    }

    @Override
    public void doClick(View view) {
        fragment.onPlayStateChange();
    }
}
