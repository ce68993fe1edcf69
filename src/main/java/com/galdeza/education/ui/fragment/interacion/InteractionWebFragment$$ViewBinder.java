/*
 * Sends clicks on the close view of InteractionWebFragment to a WebBackClickListener made from
 * this binder and the fragment. No fields are bound, so unbind is empty.
 */
package com.galdeza.education.ui.fragment.interacion;

import android.view.View;

import butterknife.ButterKnife;

import com.galdeza.education.R;

public class InteractionWebFragment$$ViewBinder<T extends com.galdeza.education.ui.fragment.interacion.InteractionWebFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view = finder.findRequiredView(source, R.id.close, "method 'onBack'");
    view.setOnClickListener(new WebBackClickListener(this, target));
  }

  @Override public void unbind(T target) {
  }
}
