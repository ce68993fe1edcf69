/*
 * Debounced listener, created by the view binder, that sends the tapped view to
 * ExchangeCodeActivity.onClick.
 */
package com.galdeza.education.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExchangeCodeTapListener extends DebouncingOnClickListener {
  final ExchangeCodeActivity$$ViewBinder binder;
  final ExchangeCodeActivity activity;

  ExchangeCodeTapListener(ExchangeCodeActivity$$ViewBinder binder, ExchangeCodeActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * Forwards the clicked view so this binding shares the activity's single click handler.
   */
  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
