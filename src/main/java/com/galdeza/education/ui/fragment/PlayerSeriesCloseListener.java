/*
 * Calls close() on PlayerSeriesFragment when the bound view is clicked; the
 * DebouncingOnClickListener base filters rapid repeat clicks before doClick is reached.
 */
package com.galdeza.education.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PlayerSeriesCloseListener extends DebouncingOnClickListener {
    final PlayerSeriesFragment$$ViewBinder binder;
    final PlayerSeriesFragment fragment;

    PlayerSeriesCloseListener(PlayerSeriesFragment$$ViewBinder viewBinder, PlayerSeriesFragment target) {
        binder = viewBinder;
        fragment = target;
    }

    @Override
    public void doClick(View view) {
        fragment.close();
    }
}
