/*
 * Forwards debounced clicks on a close view to InteractionFragment.closeFragment.
 * DebouncingOnClickListener drops a click that follows another too closely, so repeated taps
 * trigger only one close.
 */
package com.galdeza.education.ui.fragment.interacion;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CloseClickListener extends DebouncingOnClickListener {
  final InteractionFragment$$ViewBinder binder;
  final InteractionFragment fragment;

  CloseClickListener(InteractionFragment$$ViewBinder binder, InteractionFragment fragment) {
    super();
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.closeFragment();
  }
}
