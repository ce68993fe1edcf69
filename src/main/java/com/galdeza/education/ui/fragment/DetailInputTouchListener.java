/*
 * Hands every touch event on its view to DetailInputFragment.onEditTouch.
 */
package com.galdeza.education.ui.fragment;

import android.view.MotionEvent;
import android.view.View;

class DetailInputTouchListener implements View.OnTouchListener {
  final DetailInputFragment$$ViewBinder binder;

  final DetailInputFragment fragment;

  DetailInputTouchListener(DetailInputFragment$$ViewBinder binder, DetailInputFragment fragment) {
    this.binder = binder;
    this.fragment =fragment;
  }

  @Override public boolean onTouch(View view, MotionEvent event) {
    // A true result consumes the event, so the view's own onTouchEvent does not run.
    return fragment.onEditTouch(event);
  }
}
