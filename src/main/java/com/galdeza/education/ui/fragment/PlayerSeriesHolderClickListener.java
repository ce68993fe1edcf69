/*
 * Calls onClick() on the PlayerSeriesFragment.ViewHolder passed to the constructor, so each row's
 * bound view reaches its own holder; the DebouncingOnClickListener base filters rapid repeat
 * clicks.
 */
package com.galdeza.education.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PlayerSeriesHolderClickListener extends DebouncingOnClickListener {
    final PlayerSeriesFragment$ViewHolder$$ViewBinder binder;
    final PlayerSeriesFragment.ViewHolder holder;

    PlayerSeriesHolderClickListener(PlayerSeriesFragment$ViewHolder$$ViewBinder viewBinder, PlayerSeriesFragment.ViewHolder target) {
        binder = viewBinder;
        holder = target;
    }

    @Override
    public void doClick(View view) {
        holder.onClick();
    }
}
