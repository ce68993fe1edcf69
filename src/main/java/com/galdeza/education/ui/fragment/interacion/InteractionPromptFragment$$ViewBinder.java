/*
 * Binds the prompt title and attaches a click listener to each of the consent, OK and cancel
 * views. All three are required in the layout and are described as the single onConsent handler.
 */
package com.galdeza.education.ui.fragment.interacion;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galdeza.education.R;

public class InteractionPromptFragment$$ViewBinder<T extends InteractionPromptFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.title, "field 'vTitle'");
        target.vTitle = (TextView) finder.castView(view, R.id.title, "field 'vTitle'");
        ((View) finder.findRequiredView(source, R.id.click_view_consent, "method 'onConsent'"))
                .setOnClickListener(new InteractionPromptConsentListener(this, target));
        ((View) finder.findRequiredView(source, R.id.click_view_ok, "method 'onConsent'"))
                .setOnClickListener(new InteractionPromptOkListener(this, target));
        ((View) finder.findRequiredView(source, R.id.click_view_cancel, "method 'onConsent'"))
                .setOnClickListener(new InteractionPromptCancelListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // Only the title field is released; the click listeners stay on their views.
        target.vTitle = null;
    }
}
