/*
 * Passes taps on a check row's button to that row's ViewSet onClick once ButterKnife's debouncing
 * has dropped rapid repeats; onClick then applies its own five-second limit.
 */
package com.galdeza.education.ui.adapter.recycler.holder.interaction;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ViewSetClickListener extends DebouncingOnClickListener {
    final InteractionCheckHolder$ViewSet$$ViewBinder binder;
    final InteractionCheckHolder.ViewSet set;

    ViewSetClickListener(InteractionCheckHolder$ViewSet$$ViewBinder binder, InteractionCheckHolder.ViewSet set) {
        this.binder = binder;
        this.set = set;
    }

    @Override
    public void doClick(View view) {
        set.onClick();
    }
}
