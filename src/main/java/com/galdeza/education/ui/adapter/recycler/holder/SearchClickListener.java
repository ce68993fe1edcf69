/*
 * Forwards a click in the search holder to HolderSearch.onClick with the clicked view. Rapid
 * repeat clicks are dropped by the debouncing base.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchClickListener extends DebouncingOnClickListener {
  final HolderSearch$$ViewBinder binder;
  final HolderSearch holder;

  SearchClickListener(HolderSearch$$ViewBinder binder, HolderSearch holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.onClick(view);
  }
}
