/*
 * Forwards a click on the detail recommend section's view-more control to
 * HolderDetailRecommend.viewMoreClick with the clicked view. Repeat clicks are debounced.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DetailRecommendViewMoreListener extends DebouncingOnClickListener {
  final HolderDetailRecommend$$ViewBinder binder;
  final HolderDetailRecommend holder;

  DetailRecommendViewMoreListener(HolderDetailRecommend$$ViewBinder binder,
      HolderDetailRecommend holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.viewMoreClick(view);
  }
}
