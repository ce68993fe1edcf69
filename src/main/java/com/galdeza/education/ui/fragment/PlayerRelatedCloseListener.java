/*
 * Calls close() on PlayerRelatedFragment when the bound view is clicked; the
 * DebouncingOnClickListener base filters rapid repeat clicks before doClick is reached.
 */
package com.galdeza.education.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PlayerRelatedCloseListener extends DebouncingOnClickListener {
    final PlayerRelatedFragment$$ViewBinder binder;
    final PlayerRelatedFragment fragment;

    PlayerRelatedCloseListener(PlayerRelatedFragment$$ViewBinder viewBinder, PlayerRelatedFragment target) {
        binder = viewBinder;
        fragment = target;
    }

    @Override
    public void doClick(View view) {
        fragment.close();
    }
}
