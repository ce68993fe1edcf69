/*
 * Wires both buttons of the shortage prompt to onConsent through two listener classes,
 * ShortageOkClickListener and ShortageCancelClickListener. unbind has nothing to clear because no
 * view is kept in a field.
 */
package com.galdeza.education.ui.fragment.interacion;

import android.view.View;

import butterknife.ButterKnife;

import com.galdeza.education.R;

public class InteractionShortageFragment$$ViewBinder<T extends com.galdeza.education.ui.fragment.interacion.InteractionShortageFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view = finder.findRequiredView(source, R.id.click_view_ok, "method 'onConsent'");
    view.setOnClickListener(new ShortageOkClickListener(this, target));
    view = finder.findRequiredView(source, R.id.click_view_cancel, "method 'onConsent'");
    view.setOnClickListener(new ShortageCancelClickListener(this, target));
  }

  @Override public void unbind(T target) {
  }
}
