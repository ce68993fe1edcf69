/*
 * Binds the single poster of a HolderProgramVerticalItem, found by id image, into its imageview
 * field, and clears that field on unbind.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.galdeza.education.R;

public class HolderProgramVerticalItem$$ViewBinder<T extends HolderProgramVerticalItem> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'imageview'");
    target.imageview = finder.castView(view, R.id.image, "field 'imageview'");
  }

  @Override
  public void unbind(T target) {
    target.imageview = null;
  }
}
