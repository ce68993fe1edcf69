/*
 * Forwards a debounced click, along with its view, to VipOrderInfoDialogFragment.onClick.
 */
package com.galdeza.education.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderInfoContentClickListener extends DebouncingOnClickListener {
  final VipOrderInfoDialogFragment$$ViewBinder binder;
  final VipOrderInfoDialogFragment fragment;

  OrderInfoContentClickListener(VipOrderInfoDialogFragment$$ViewBinder binder,
      VipOrderInfoDialogFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  /**
   * Same target as the action and root listeners; only the view passed in distinguishes this one.
   */
  @Override public void doClick(View view) {
    fragment.onClick(view);
  }
}
