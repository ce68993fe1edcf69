/*
 * Forwards each click that gets through ButterKnife's DebouncingOnClickListener to the fragment's
 * onClick, so rapid repeat taps reach the fragment once.
 */
package com.galdeza.education.ui.fragment.interacion;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InteractionLotteryClickListener extends DebouncingOnClickListener {
    final InteractionLotteryFragment$$ViewBinder binder;
    final InteractionLotteryFragment fragment;

    InteractionLotteryClickListener(InteractionLotteryFragment$$ViewBinder binder, InteractionLotteryFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // The view passed to doClick goes on unchanged, so the fragment's onClick can tell which
        // bound view was tapped.
        this.fragment.onClick(view);
    }
}
