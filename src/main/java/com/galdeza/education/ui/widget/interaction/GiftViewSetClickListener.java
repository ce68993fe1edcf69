/*
 * Forwards a debounced click on a bound view to InteractionGiftView.GiftViewSet.onClick; the
 * stored binder is never read here.
 */
package com.galdeza.education.ui.widget.interaction;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GiftViewSetClickListener extends DebouncingOnClickListener {

  final InteractionGiftView$GiftViewSet$$ViewBinder binder;
  final InteractionGiftView.GiftViewSet set;

  GiftViewSetClickListener(InteractionGiftView$GiftViewSet$$ViewBinder binder, InteractionGiftView.GiftViewSet set) {
    this.binder = binder;
    this.set = set;
  }

  @Override public void doClick(View view) {
    set.onClick(); 
  }
}
