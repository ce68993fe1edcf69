/*
 * Forwards a debounced click to DetailChatFragment.onShowGiftView.
 */
package com.galdeza.education.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DetailChatGiftClickListener extends DebouncingOnClickListener {
  final DetailChatFragment$$ViewBinder binder;
  final DetailChatFragment fragment;

  DetailChatGiftClickListener(DetailChatFragment$$ViewBinder binder, DetailChatFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  /**
   * The debouncing base class calls this, dropping taps that arrive before it re-enables clicks on
   * the main thread.
   */
  @Override public void doClick(View view) {
    fragment.onShowGiftView();
  }
}
