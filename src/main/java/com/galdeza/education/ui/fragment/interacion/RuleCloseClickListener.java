/*
 * Connects views bound by InteractionRuleFragment$$ViewBinder to the fragment's onClose.
 * DebouncingOnClickListener drops rapid repeats before doClick runs.
 */
package com.galdeza.education.ui.fragment.interacion;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A debounced click calls the fragment's onClose. The clicked view is not passed on, so every
 * bound view closes the same way.
 */
class RuleCloseClickListener extends DebouncingOnClickListener {
    final InteractionRuleFragment$$ViewBinder binder;
    final InteractionRuleFragment fragment;

    RuleCloseClickListener(InteractionRuleFragment$$ViewBinder binder, InteractionRuleFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // A tap that passes the debounce closes at once; no state of the fragment is checked here.
        this.fragment.onClose();
    }
}
