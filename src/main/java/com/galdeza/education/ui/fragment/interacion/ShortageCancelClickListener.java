/*
 * Connects a view bound by InteractionShortageFragment$$ViewBinder to the fragment's onConsent,
 * behind DebouncingOnClickListener's filter for rapid repeats.
 */
package com.galdeza.education.ui.fragment.interacion;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same as ShortageOkClickListener, but for another bound view. Debounced clicks are
 * passed to onConsent with the clicked view.
 */
class ShortageCancelClickListener extends DebouncingOnClickListener {
    final InteractionShortageFragment$$ViewBinder binder;
    final InteractionShortageFragment fragment;

    ShortageCancelClickListener(InteractionShortageFragment$$ViewBinder binder, InteractionShortageFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // onConsent gets the clicked view, which is how it can tell this binding from
        // ShortageOkClickListener's.
        this.fragment.onConsent(view);
    }
}
