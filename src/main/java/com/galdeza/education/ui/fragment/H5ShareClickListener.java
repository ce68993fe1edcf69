/*
 * Forwards a debounced click to H5Fragment.onShare.
 */
package com.galdeza.education.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class H5ShareClickListener extends DebouncingOnClickListener {
  final H5Fragment$$ViewBinder binder;
  final H5Fragment fragment;

  H5ShareClickListener(H5Fragment$$ViewBinder binder, H5Fragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  /**
   * Debouncing stops a quick double tap from calling onShare twice.
   */
  @Override public void doClick(View view) {
    fragment.onShare();
  }
}
