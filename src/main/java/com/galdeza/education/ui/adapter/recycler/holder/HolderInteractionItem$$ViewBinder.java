/*
 * Binds HolderInteractionItem's button, image and name views with required lookups, so a row
 * layout lacking any of them fails at bind time. unbind clears all three fields.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.galdeza.education.R;

public class HolderInteractionItem$$ViewBinder<T extends HolderInteractionItem> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.button, "field 'button'");
    target.button = finder.castView(view, R.id.button, "field 'button'");
    view = finder.findRequiredView(source, R.id.image, "field 'imageview'");
    target.imageview = finder.castView(view, R.id.image, "field 'imageview'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
  }

  @Override
  public void unbind(T target) {
    target.button = null;
    target.imageview = null;
    target.name = null;
  }
}
