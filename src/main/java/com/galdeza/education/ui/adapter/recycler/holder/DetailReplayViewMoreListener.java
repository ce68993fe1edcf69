/*
 * Forwards a click on the detail replay section's view-more control to
 * HolderDetailReplay.viewMoreClick with the clicked view. Rapid repeat clicks are dropped.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DetailReplayViewMoreListener extends DebouncingOnClickListener {
  final HolderDetailReplay$$ViewBinder binder;
  final HolderDetailReplay holder;

  DetailReplayViewMoreListener(HolderDetailReplay$$ViewBinder binder, HolderDetailReplay holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.viewMoreClick(view);
  }
}
