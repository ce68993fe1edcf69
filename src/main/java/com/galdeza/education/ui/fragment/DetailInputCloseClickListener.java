/*
 * Forwards a debounced click to DetailInputFragment.destroyInputFragment.
 */
package com.galdeza.education.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DetailInputCloseClickListener extends DebouncingOnClickListener {
  final DetailInputFragment$$ViewBinder binder;
  final DetailInputFragment fragment;

  DetailInputCloseClickListener(DetailInputFragment$$ViewBinder binder,
      DetailInputFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  /**
   * A second tap before the debounce resets is dropped, so one double tap does not enter
   * destroyInputFragment twice.
   */
  @Override public void doClick(View view) {
    fragment.destroyInputFragment();
  }
}
