/*
 * Calls HolderDetailTitle.clickMore when the detail title's more control is clicked, without
 * passing the view. Rapid repeat clicks are debounced.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DetailTitleMoreListener extends DebouncingOnClickListener {
  final HolderDetailTitle$$ViewBinder binder;
  final HolderDetailTitle holder;

  DetailTitleMoreListener(HolderDetailTitle$$ViewBinder binder, HolderDetailTitle holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.clickMore();
  }
}
