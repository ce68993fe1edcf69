/*
 * Forwards a click on the page title's favorite control to HolderDetailPageTitle.clickFavorite
 * with the clicked view. Rapid repeat clicks are dropped by the debouncing base.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DetailPageFavoriteListener extends DebouncingOnClickListener {
  final HolderDetailPageTitle$$ViewBinder binder;
  final HolderDetailPageTitle holder;

  DetailPageFavoriteListener(HolderDetailPageTitle$$ViewBinder binder, HolderDetailPageTitle holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.clickFavorite(view);
  }
}
