/*
 * Passes a debounced click from a view wired by InteractionPromptFragment$$ViewBinder to the
 * fragment's consent handler.
 */
package com.galdeza.education.ui.fragment.interacion;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * This is the third prompt consent binding. Debounced clicks are passed to onConsent with the
 * clicked view, as in the other two listeners.
 */
class InteractionPromptCancelListener extends DebouncingOnClickListener {
    final InteractionPromptFragment$$ViewBinder binder;
    final InteractionPromptFragment fragment;

    InteractionPromptCancelListener(InteractionPromptFragment$$ViewBinder binder, InteractionPromptFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // onConsent receives the clicked view, so the view is what separates this binding from the
        // others.
        this.fragment.onConsent(view);
    }
}
