/*
 * Calls HolderDetailPageTitle.clickGood when the page title's good control is clicked, without
 * passing the view. Rapid repeat clicks are dropped by the debouncing base.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DetailPageGoodListener extends DebouncingOnClickListener {
  final HolderDetailPageTitle$$ViewBinder binder;
  final HolderDetailPageTitle holder;

  DetailPageGoodListener(HolderDetailPageTitle$$ViewBinder binder, HolderDetailPageTitle holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.clickGood();
  }
}
