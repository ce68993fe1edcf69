/*
 * Forwards a debounced click to CNControllerView.onShowResolution, passing the clicked view as a
 * Button.
 */
package com.galdeza.education.ui.widget.player;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

class ResolutionClickListener extends DebouncingOnClickListener {
  final CNControllerView$$ViewBinder binder;
  final CNControllerView view;
  final ButterKnife.Finder finder;

  ResolutionClickListener(CNControllerView$$ViewBinder binder, CNControllerView target, ButterKnife.Finder finder) {
    super();
    this.binder = binder;
    this.view = target;
    this.finder = finder;
  }

  @Override
  public void doClick(View v) {
    // castParam casts the view to Button; the method names and indices only label the error if the
    // cast fails.
    view.onShowResolution(
      finder.<Button>castParam(v, "doClick", 0, "onShowResolution", 0)
        );
  }
}
