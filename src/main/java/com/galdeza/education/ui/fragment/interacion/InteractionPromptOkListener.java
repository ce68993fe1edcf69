/*
 * Connects a view bound by InteractionPromptFragment$$ViewBinder to the fragment's consent
 * handler, behind DebouncingOnClickListener's filter for rapid repeats.
 */
package com.galdeza.education.ui.fragment.interacion;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same as InteractionPromptConsentListener, but for another bound view. Debounced clicks are
 * passed to onConsent with the clicked view.
 */
class InteractionPromptOkListener extends DebouncingOnClickListener {
    final InteractionPromptFragment$$ViewBinder binder;
    final InteractionPromptFragment fragment;

    InteractionPromptOkListener(InteractionPromptFragment$$ViewBinder binder, InteractionPromptFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // The same onConsent as the other prompt bindings receives this; only the view argument
        // tells them apart.
        this.fragment.onConsent(view);
    }
}
