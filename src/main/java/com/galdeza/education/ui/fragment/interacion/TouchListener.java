/*
 * Routes every touch event on a view to InteractionFragment.onTouch. Its boolean result tells
 * Android whether the event is consumed.
 */
package com.galdeza.education.ui.fragment.interacion;

import android.view.MotionEvent;
import android.view.View;

class TouchListener implements View.OnTouchListener {
  final InteractionFragment$$ViewBinder binder;
  final InteractionFragment fragment;

  TouchListener(InteractionFragment$$ViewBinder binder, InteractionFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public boolean onTouch(View view, MotionEvent event) {
    return fragment.onTouch();
  }
}
