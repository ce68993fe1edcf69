/*
 * Forwards a debounced click, with the clicked view, to VipOrderInfoDialogFragment.onClick.
 */
package com.galdeza.education.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderInfoActionClickListener extends DebouncingOnClickListener {
  final VipOrderInfoDialogFragment$$ViewBinder binder;
  final VipOrderInfoDialogFragment fragment;

  OrderInfoActionClickListener(VipOrderInfoDialogFragment$$ViewBinder binder,
      VipOrderInfoDialogFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  /**
   * Content and root listeners share this onClick(view); the view argument is what differs between
   * them.
   */
  @Override public void doClick(View view) {
    fragment.onClick(view);
  }
}
