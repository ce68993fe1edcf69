/*
 * Connects a view bound by InteractionLotteryFragment$$ViewBinder to the fragment.
 * DebouncingOnClickListener drops rapid repeats before doClick runs.
 */
package com.galdeza.education.ui.fragment.interacion;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same as InteractionLotteryClickListener, but for another bound view. Debounced clicks are passed
 * to the fragment's onClick with the clicked view.
 */
class InteractionLotteryOkClickListener extends DebouncingOnClickListener {
    final InteractionLotteryFragment$$ViewBinder binder;
    final InteractionLotteryFragment fragment;

    InteractionLotteryOkClickListener(InteractionLotteryFragment$$ViewBinder binder, InteractionLotteryFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is passed on, so one onClick can tell the bound views apart by id.
        this.fragment.onClick(view);
    }
}
