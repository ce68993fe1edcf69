/*
 * Calls onClick() on the DiscoveryViewHolder passed to the constructor, so each row's bound view
 * reaches its own holder rather than the fragment; the DebouncingOnClickListener base filters
 * rapid repeat clicks.
 */
package com.galdeza.education.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PlayerRelatedDiscoveryClickListener extends DebouncingOnClickListener {
    final PlayerRelatedFragment$DiscoveryViewHolder$$ViewBinder binder;
    final PlayerRelatedFragment.DiscoveryViewHolder holder;

    PlayerRelatedDiscoveryClickListener(PlayerRelatedFragment$DiscoveryViewHolder$$ViewBinder viewBinder, PlayerRelatedFragment.DiscoveryViewHolder target) {
        binder = viewBinder;
        holder = target;
    }

    @Override
    public void doClick(View view) {
        holder.onClick();
    }
}
