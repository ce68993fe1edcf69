/*
 * Forwards a debounced click to DetailInputFragment.onClickSend.
 */
package com.galdeza.education.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DetailInputSendClickListener extends DebouncingOnClickListener {
  final DetailInputFragment$$ViewBinder binder;
  final DetailInputFragment fragment;

  DetailInputSendClickListener(DetailInputFragment$$ViewBinder binder,
      DetailInputFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  /**
   * Debouncing keeps a quick double tap from calling onClickSend twice before the base class
   * re-enables clicks.
   */
  @Override public void doClick(View view) {
    fragment.onClickSend();
  }
}
