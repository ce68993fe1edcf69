/*
 * Forwards a debounced click to CNControllerView.onShareClick, passing the clicked view as an
 * ImageButton.
 */
package com.galdeza.education.ui.widget.player;

import android.view.View;
import android.widget.ImageButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

class ShareClickListener extends DebouncingOnClickListener {
  final CNControllerView$$ViewBinder binder;
  final CNControllerView view;
  final ButterKnife.Finder finder;

  ShareClickListener(CNControllerView$$ViewBinder binder, CNControllerView target, ButterKnife.Finder finder) {
    super();
    this.binder = binder;
    this.view = target;
    this.finder = finder;
  }

  @Override
  public void doClick(View v) {
    // castParam casts the view to ImageButton; the method names and indices only label the error
    // if the cast fails.
    view.onShareClick(
      finder.<ImageButton>castParam(v, "doClick", 0, "onShareClick", 0)
        );
  }
}
