/*
 * Debounced click listener, created by the view binder, that forwards a tap to
 * UserPersonalEditActivity.deleteAddressName.
 */
package com.galdeza.education.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeleteAddressNameClickListener extends DebouncingOnClickListener {
  final UserPersonalEditActivity$$ViewBinder binder;
  final UserPersonalEditActivity activity;

  DeleteAddressNameClickListener(UserPersonalEditActivity$$ViewBinder binder, UserPersonalEditActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * Runs only for taps that pass the base class's debounce. The clicked view is not used.
   */
  @Override
  public void doClick(View view) {
    activity.deleteAddressName();
  }
}
