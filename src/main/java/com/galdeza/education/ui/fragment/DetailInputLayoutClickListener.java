/*
 * Forwards a debounced click to DetailInputFragment.onClickLayout.
 */
package com.galdeza.education.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DetailInputLayoutClickListener extends DebouncingOnClickListener {
  final DetailInputFragment$$ViewBinder binder;
  final DetailInputFragment fragment;

  DetailInputLayoutClickListener(DetailInputFragment$$ViewBinder binder,
      DetailInputFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  /**
   * The view is not passed on, because onClickLayout takes no parameters, so any bound view
   * triggers the same action.
   */
  @Override public void doClick(View view) {
    fragment.onClickLayout();
  }
}
