/*
 * Forwards a debounced click to DetailChatFragment.onShowInputView, passing no view or state.
 */
package com.galdeza.education.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DetailChatInputClickListener extends DebouncingOnClickListener {
  final DetailChatFragment$$ViewBinder binder;
  final DetailChatFragment fragment;

  DetailChatInputClickListener(DetailChatFragment$$ViewBinder binder, DetailChatFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  /**
   * The clicked view is ignored, and repeat taps inside the debounce window never reach this
   * method.
   */
  @Override public void doClick(View view) {
    fragment.onShowInputView();
  }
}
