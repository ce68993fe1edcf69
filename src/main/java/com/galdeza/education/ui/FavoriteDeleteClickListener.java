/*
 * Debounced click listener, created by the view binder, that forwards a tap to
 * FavoriteActivity.deleteClick.
 */
package com.galdeza.education.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FavoriteDeleteClickListener extends DebouncingOnClickListener {
  final FavoriteActivity$$ViewBinder binder;
  final FavoriteActivity activity;

  FavoriteDeleteClickListener(FavoriteActivity$$ViewBinder binder, FavoriteActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * Called only for taps that survive the debounce. The view is not used.
   */
  @Override
  public void doClick(View view) {
    activity.deleteClick();
  }
}
