/*
 * Forwards a click on a title's show-more control to HolderTitle.showMore with the clicked view.
 * Rapid repeat clicks are dropped by the debouncing base.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TitleShowMoreClickListener extends DebouncingOnClickListener {
  final HolderTitle$$ViewBinder binder;
  final HolderTitle holder;

  TitleShowMoreClickListener(HolderTitle$$ViewBinder binder, HolderTitle holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.showMore(view);
  }
}
