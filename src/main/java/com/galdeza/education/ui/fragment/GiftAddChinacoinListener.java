/*
 * Forwards a debounced click to GiftFragment.addChinacoin.
 */
package com.galdeza.education.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GiftAddChinacoinListener extends DebouncingOnClickListener {
  final GiftFragment$$ViewBinder binder;
  final GiftFragment fragment;

  GiftAddChinacoinListener(GiftFragment$$ViewBinder binder, GiftFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  /**
   * Debouncing keeps a fast double tap from starting addChinacoin twice before clicks are
   * re-enabled.
   */
  @Override public void doClick(View view) {
    fragment.addChinacoin();
  }
}
