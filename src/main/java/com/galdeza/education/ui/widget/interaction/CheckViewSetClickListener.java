/*
 * Forwards a click on a bound view to InteractionCheckView.ViewSet.onClick;
 * DebouncingOnClickListener drops repeat clicks that arrive before the previous one has been
 * processed.
 */
package com.galdeza.education.ui.widget.interaction;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CheckViewSetClickListener extends DebouncingOnClickListener {

  final InteractionCheckView$ViewSet$$ViewBinder binder;
  final InteractionCheckView.ViewSet viewSet;

  CheckViewSetClickListener(InteractionCheckView$ViewSet$$ViewBinder binder, InteractionCheckView.ViewSet viewSet) {
    this.binder = binder;
    this.viewSet = viewSet;
  }

  @Override public void doClick(View view) {
    viewSet.onClick(); 
  }
}
