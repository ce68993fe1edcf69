/*
 * Routes a debounced click to the onClick of the GiftFragment.ViewSet it was built with, not to
 * the fragment.
 */
package com.galdeza.education.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GiftViewSetClickListener extends DebouncingOnClickListener {
  final GiftFragment$ViewSet$$ViewBinder binder;
  final GiftFragment.ViewSet set;

  GiftViewSetClickListener(GiftFragment$ViewSet$$ViewBinder binder, GiftFragment.ViewSet set) {
    this.binder = binder;
    this.set = set;
  }

  @Override public void doClick(View view) {
    set.onClick();
  }
}
