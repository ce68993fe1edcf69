/*
 * Forwards a debounced click to DetailInputFragment.onClickBtn.
 */
package com.galdeza.education.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DetailInputButtonClickListener extends DebouncingOnClickListener {
  final DetailInputFragment$$ViewBinder binder;
  final DetailInputFragment fragment;

  DetailInputButtonClickListener(DetailInputFragment$$ViewBinder binder,
      DetailInputFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  /**
   * onClickBtn runs on the main thread, inside the same click that set the debounce flag.
   */
  @Override public void doClick(View view) {
    fragment.onClickBtn();
  }
}
