/*
 * Connects views bound by InteractionRadioFragment$$ViewBinder to the fragment's rule display.
 * DebouncingOnClickListener filters out rapid repeats before doClick.
 */
package com.galdeza.education.ui.fragment.interacion;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A debounced click opens the rule display through showRule. The clicked view is ignored, so any
 * view bound to this listener behaves the same.
 */
class RadioRuleClickListener extends DebouncingOnClickListener {
    final InteractionRadioFragment$$ViewBinder binder;
    final InteractionRadioFragment fragment;

    RadioRuleClickListener(InteractionRadioFragment$$ViewBinder binder, InteractionRadioFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // showRule takes no arguments, so nothing of the click reaches it.
        this.fragment.showRule();
    }
}
