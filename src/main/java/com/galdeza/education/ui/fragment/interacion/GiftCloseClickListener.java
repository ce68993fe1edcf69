/*
 * Forwards debounced clicks on the gift close view to InteractionGiftFragment.close.
 * DebouncingOnClickListener ignores rapid repeat taps, so close is not called twice for one
 * gesture.
 */
package com.galdeza.education.ui.fragment.interacion;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GiftCloseClickListener extends DebouncingOnClickListener {
  final InteractionGiftFragment$$ViewBinder binder;
  final InteractionGiftFragment fragment;

  GiftCloseClickListener(InteractionGiftFragment$$ViewBinder binder, InteractionGiftFragment fragment) {
    super();
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.close();
  }
}
