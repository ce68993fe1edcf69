/*
 * Calls HolderDetailPageTitle.clickBad when the page title's bad control is clicked, without
 * passing the view. Rapid repeat clicks are dropped by the debouncing base.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DetailPageBadListener extends DebouncingOnClickListener {
  final HolderDetailPageTitle$$ViewBinder binder;
  final HolderDetailPageTitle holder;

  DetailPageBadListener(HolderDetailPageTitle$$ViewBinder binder, HolderDetailPageTitle holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.clickBad();
  }
}
