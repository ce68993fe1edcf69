/*
 * Debounced click handler that forwards pay button taps to onPay, so rapid repeat taps within the
 * debounce window do not start a second payment.
 */
package com.galdeza.education.cmcc;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayClickListener extends DebouncingOnClickListener {
  final CMCCPayActivity$$ViewBinder binder;
  final CMCCPayActivity activity;

  PayClickListener(CMCCPayActivity$$ViewBinder binder, CMCCPayActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onPay();
  }
}
