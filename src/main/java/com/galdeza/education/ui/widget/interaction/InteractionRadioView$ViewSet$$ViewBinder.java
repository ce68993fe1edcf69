/*
 * Fills the index and title fields of InteractionRadioView.ViewSet. It attaches a
 * RadioViewSetClickListener to the button view, which passes that button on to ViewSet.onClick.
 */
package com.galdeza.education.ui.widget.interaction;

import android.view.View;

import butterknife.ButterKnife;

import com.galdeza.education.R;

public class InteractionRadioView$ViewSet$$ViewBinder<T extends InteractionRadioView.ViewSet> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.index, "field 'vIndex'");
    target.vIndex = finder.castView(view, R.id.index, "field 'vIndex'");
    view = finder.findRequiredView(source, R.id.title, "field 'vTitle'");
    target.vTitle = finder.castView(view, R.id.title, "field 'vTitle'");
    // The button is never stored in a field; it reaches onClick only as the click argument.
    view = finder.findRequiredView(source, R.id.button, "method 'onClick'");
    view.setOnClickListener(new RadioViewSetClickListener(this, target, finder));
  }

  @Override public void unbind(T target) {
    target.vIndex = null;
    target.vTitle = null;
  }
}
