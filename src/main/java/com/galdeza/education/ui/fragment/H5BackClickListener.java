/*
 * Debounced click handler, built on ButterKnife's DebouncingOnClickListener, that sends each
 * accepted click to the held fragment's onBack, whichever view was clicked.
 */
package com.galdeza.education.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class H5BackClickListener extends DebouncingOnClickListener {
  final H5Fragment$$ViewBinder binder;
  final H5Fragment fragment;

  H5BackClickListener(H5Fragment$$ViewBinder binder, H5Fragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onBack();
  }
}
