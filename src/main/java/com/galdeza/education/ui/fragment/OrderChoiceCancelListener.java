/*
 * Forwards a debounced click to VipOrderChoiceDialogFragment.onCancel.
 */
package com.galdeza.education.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderChoiceCancelListener extends DebouncingOnClickListener {
  final VipOrderChoiceDialogFragment$$ViewBinder binder;
  final VipOrderChoiceDialogFragment fragment;

  OrderChoiceCancelListener(VipOrderChoiceDialogFragment$$ViewBinder binder, VipOrderChoiceDialogFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  /**
   * Unlike OrderChoiceItemClickListener, this goes through the debouncing base, so repeat taps
   * before re-enable are dropped.
   */
  @Override public void doClick(View view) {
    fragment.onCancel();
  }
}
