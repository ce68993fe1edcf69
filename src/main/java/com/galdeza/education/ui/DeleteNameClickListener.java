/*
 * Debounced click listener, created by the view binder, that forwards a tap to
 * UserPersonalEditActivity.deleteName.
 */
package com.galdeza.education.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeleteNameClickListener extends DebouncingOnClickListener {
  final UserPersonalEditActivity$$ViewBinder binder;
  final UserPersonalEditActivity activity;

  DeleteNameClickListener(UserPersonalEditActivity$$ViewBinder binder, UserPersonalEditActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * Runs only for taps that pass the debounce. The clicked view is not used.
   */
  @Override
  public void doClick(View view) {
    activity.deleteName();
  }
}
