/*
 * Forwards a debounced click on its bound view to DetailInputFragment.onClickBottom.
 */
package com.galdeza.education.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DetailInputBottomClickListener extends DebouncingOnClickListener {
  final DetailInputFragment$$ViewBinder binder;
  final DetailInputFragment fragment;

  DetailInputBottomClickListener(DetailInputFragment$$ViewBinder binder,
      DetailInputFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  /**
   * The base class's debounce flag is static, so this click briefly blocks every other debouncing
   * listener too.
   */
  @Override public void doClick(View view) {
    fragment.onClickBottom();
  }
}
