/*
 * Forwards a debounced click to VipOrderInfoDialogFragment.onCancel.
 */
package com.galdeza.education.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderInfoCancelListener extends DebouncingOnClickListener {
  final VipOrderInfoDialogFragment$$ViewBinder binder;
  final VipOrderInfoDialogFragment fragment;

  OrderInfoCancelListener(VipOrderInfoDialogFragment$$ViewBinder binder,
      VipOrderInfoDialogFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  /**
   * No view is passed, since onCancel takes no arguments, and repeat taps within the debounce
   * window are dropped.
   */
  @Override public void doClick(View view) {
    fragment.onCancel();
  }
}
