/*
 * Forwards each click that gets through ButterKnife's DebouncingOnClickListener to the fragment's
 * onConsent handler, so rapid repeat taps on the consent control are filtered out.
 */
package com.galdeza.education.ui.fragment.interacion;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InteractionPromptConsentListener extends DebouncingOnClickListener {
    final InteractionPromptFragment$$ViewBinder binder;
    final InteractionPromptFragment fragment;

    InteractionPromptConsentListener(InteractionPromptFragment$$ViewBinder binder, InteractionPromptFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // The view passed to doClick goes on unchanged, so onConsent receives the actual view that
        // was tapped.
        this.fragment.onConsent(view);
    }
}
