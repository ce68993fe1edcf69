/*
 * Forwards a debounced click on its bound view to VipOrderInfoDialogFragment.onClick(view).
 */
package com.galdeza.education.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderInfoRootClickListener extends DebouncingOnClickListener {
  final VipOrderInfoDialogFragment$$ViewBinder binder;
  final VipOrderInfoDialogFragment fragment;

  OrderInfoRootClickListener(VipOrderInfoDialogFragment$$ViewBinder binder, VipOrderInfoDialogFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  /**
   * The view is passed through unchanged to onClick, which the content and action listeners also
   * call.
   */
  @Override public void doClick(View view) {
    fragment.onClick(view);
  }
}
