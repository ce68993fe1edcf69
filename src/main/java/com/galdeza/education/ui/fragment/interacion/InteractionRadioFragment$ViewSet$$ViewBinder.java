/*
 * Fills the index, title and button fields of one selectable option row. The button's clicks go to
 * a RadioOptionClickListener that holds this binder, the row and the finder. unbind nulls all
 * three fields.
 */
package com.galdeza.education.ui.fragment.interacion;

import android.view.View;

import butterknife.ButterKnife;

import com.galdeza.education.R;

public class InteractionRadioFragment$ViewSet$$ViewBinder<T extends com.galdeza.education.ui.fragment.interacion.InteractionRadioFragment.ViewSet> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.vIndex = finder.castView(finder.findRequiredView(source, R.id.index, "field 'vIndex'"), R.id.index, "field 'vIndex'");
    target.vTitle = finder.castView(finder.findRequiredView(source, R.id.title, "field 'vTitle'"), R.id.title, "field 'vTitle'");
    // The same view serves as the vButton field and as the click source, and the description
    // string names both.
    View view = finder.findRequiredView(source, R.id.button, "field 'vButton' and method 'onClick'");
    target.vButton = finder.castView(view, R.id.button, "field 'vButton'");
    view.setOnClickListener(new RadioOptionClickListener(this, target, finder));
  }

  @Override public void unbind(T target) {
    target.vIndex = null;
    target.vTitle = null;
    target.vButton = null;
  }
}
