/*
 * Forwards a click on the back control to CNControllerView.onBackPress; the debouncing base class
 * filters rapid repeat clicks before doClick runs.
 */
package com.galdeza.education.ui.widget.player;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
  final CNControllerView$$ViewBinder binder;
  final CNControllerView view;

  BackClickListener(CNControllerView$$ViewBinder binder, CNControllerView target) {
    super();
    this.binder = binder;
    this.view = target;
  }

  @Override
  public void doClick(View v) {
    view.onBackPress();
  }
}
