/*
 * Routes every touch event on a gift view to InteractionGiftFragment.onTouch. Its boolean result
 * tells Android whether the event is consumed, so the fragment decides whether the touch goes
 * further.
 */
package com.galdeza.education.ui.fragment.interacion;

import android.view.MotionEvent;
import android.view.View;

class GiftTouchListener implements View.OnTouchListener {
  final InteractionGiftFragment$$ViewBinder binder;
  final InteractionGiftFragment fragment;

  GiftTouchListener(InteractionGiftFragment$$ViewBinder binder, InteractionGiftFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public boolean onTouch(View view, MotionEvent event) {
    return fragment.onTouch();
  }
}
