/*
 * Connects views bound by InteractionWebFragment$$ViewBinder to the fragment's back step, through
 * DebouncingOnClickListener.
 */
package com.galdeza.education.ui.fragment.interacion;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A debounced click calls the fragment's onBack. The clicked view is ignored, so a burst of taps
 * triggers at most one back step.
 */
class WebBackClickListener extends DebouncingOnClickListener {
    final InteractionWebFragment$$ViewBinder binder;
    final InteractionWebFragment fragment;

    WebBackClickListener(InteractionWebFragment$$ViewBinder binder, InteractionWebFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // Each call is one back step in the fragment; the debounce is the only guard against
        // repeats here.
        this.fragment.onBack();
    }
}
