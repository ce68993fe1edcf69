/*
 * Forwards a click on a recommend item to HolderRecommendItem.onItemClick with the clicked view.
 * Rapid repeat clicks are dropped by the debouncing base.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RecommendItemClickListener extends DebouncingOnClickListener {
  final HolderRecommendItem$$ViewBinder binder;
  final HolderRecommendItem holder;

  RecommendItemClickListener(HolderRecommendItem$$ViewBinder binder, HolderRecommendItem holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.onItemClick(view);
  }
}
