/*
 * Calls HolderDetailPageTitle.clickShare when the page title's share control is clicked, without
 * passing the view. Rapid repeat clicks are dropped by the debouncing base.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DetailPageShareListener extends DebouncingOnClickListener {
  final HolderDetailPageTitle$$ViewBinder binder;
  final HolderDetailPageTitle holder;

  DetailPageShareListener(HolderDetailPageTitle$$ViewBinder binder, HolderDetailPageTitle holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.clickShare();
  }
}
