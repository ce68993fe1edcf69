/*
 * Wires HolderDetailInputButton to its layout by attaching a DetailInputButtonClickListener to the
 * required R.id.input view. Nothing is stored in holder fields, so unbind has nothing to clear.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.galdeza.education.R;

public class HolderDetailInputButton$$ViewBinder<T extends HolderDetailInputButton> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    ButterKnife.Finder innerFinder = finder;
    Object innerSource = source;

    View view = innerFinder.findRequiredView(innerSource, R.id.input, "method 'onShowInputView'");
    view.setOnClickListener(new DetailInputButtonClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
  }
}
