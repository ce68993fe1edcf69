/*
 * Forwards a debounced click to VipOrderInfoDialogFragment.onConfirm.
 */
package com.galdeza.education.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderInfoConfirmListener extends DebouncingOnClickListener {
  final VipOrderInfoDialogFragment$$ViewBinder binder;
  final VipOrderInfoDialogFragment fragment;

  OrderInfoConfirmListener(VipOrderInfoDialogFragment$$ViewBinder binder,
      VipOrderInfoDialogFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  /**
   * Debouncing means a rapid double tap calls onConfirm once, not twice, before clicks re-enable.
   */
  @Override public void doClick(View view) {
    fragment.onConfirm();
  }
}
