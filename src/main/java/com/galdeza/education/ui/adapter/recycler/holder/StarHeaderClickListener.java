/*
 * Forwards a click in the star header to HolderStarHeader.onClick with the clicked view. Rapid
 * repeat clicks are dropped by the debouncing base.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StarHeaderClickListener extends DebouncingOnClickListener {
  final HolderStarHeader$$ViewBinder binder;
  final HolderStarHeader holder;

  StarHeaderClickListener(HolderStarHeader$$ViewBinder binder, HolderStarHeader holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.onClick(view);
  }
}
