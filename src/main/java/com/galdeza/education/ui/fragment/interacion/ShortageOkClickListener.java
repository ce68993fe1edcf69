/*
 * Connects a view bound by InteractionShortageFragment$$ViewBinder to the fragment's consent
 * handler.
 */
package com.galdeza.education.ui.fragment.interacion;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A debounced click on a bound shortage-prompt view calls onConsent with that view. Repeated fast
 * taps reach the fragment only once.
 */
class ShortageOkClickListener extends DebouncingOnClickListener {
    final InteractionShortageFragment$$ViewBinder binder;
    final InteractionShortageFragment fragment;

    ShortageOkClickListener(InteractionShortageFragment$$ViewBinder binder, InteractionShortageFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // The view handed on is the one tapped, and onConsent receives it unchanged.
        this.fragment.onConsent(view);
    }
}
