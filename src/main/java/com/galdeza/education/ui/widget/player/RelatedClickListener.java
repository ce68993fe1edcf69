/*
 * Forwards a click to CNControllerView.onShowRelated; the debouncing base class filters rapid
 * repeat clicks before doClick runs.
 */
package com.galdeza.education.ui.widget.player;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RelatedClickListener extends DebouncingOnClickListener {
  final CNControllerView$$ViewBinder binder;
  final CNControllerView view;

  RelatedClickListener(CNControllerView$$ViewBinder binder, CNControllerView target) {
    super();
    this.binder = binder;
    this.view = target;
  }

  @Override
  public void doClick(View v) {
    view.onShowRelated();
  }
}
