/*
 * Binds HolderDetailCommentEnd's one field. bind casts the required R.id.title view into title,
 * failing with the given description if it is missing, and unbind sets the field back to null.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import butterknife.ButterKnife;

import com.galdeza.education.R;

public class HolderDetailCommentEnd$$ViewBinder<T extends HolderDetailCommentEnd> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    ButterKnife.Finder innerFinder = finder;
    Object innerSource = source;

    target.title = innerFinder.castView(innerFinder.findRequiredView(innerSource, R.id.title, "field 'title'"), R.id.title, "field 'title'");
  }

  @Override
  public void unbind(T target) {
    target.title = null;
  }
}
