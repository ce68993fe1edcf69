/*
 * Forwards a click on a replay item to HolderReplayItem.onItemClick with the clicked view. Rapid
 * repeat clicks are dropped by the debouncing base.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReplayItemClickListener extends DebouncingOnClickListener {
  final HolderReplayItem$$ViewBinder binder;
  final HolderReplayItem holder;

  ReplayItemClickListener(HolderReplayItem$$ViewBinder binder, HolderReplayItem holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.onItemClick(view);
  }
}
