/*
 * Forwards a debounced click to VipOrderChoiceDialogFragment.onConfirm.
 */
package com.galdeza.education.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderChoiceConfirmListener extends DebouncingOnClickListener {
  final VipOrderChoiceDialogFragment$$ViewBinder binder;
  final VipOrderChoiceDialogFragment fragment;

  OrderChoiceConfirmListener(VipOrderChoiceDialogFragment$$ViewBinder binder, VipOrderChoiceDialogFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  /**
   * A double tap before the debounce resets reaches onConfirm only once.
   */
  @Override public void doClick(View view) {
    fragment.onConfirm();
  }
}
