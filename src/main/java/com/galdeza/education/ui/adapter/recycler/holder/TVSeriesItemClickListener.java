/*
 * Forwards a click on a TV series item to HolderTVSeriesItem.onClick with the clicked view. Rapid
 * repeat clicks are dropped by the debouncing base.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TVSeriesItemClickListener extends DebouncingOnClickListener {
  final HolderTVSeriesItem$$ViewBinder binder;
  final HolderTVSeriesItem holder;

  TVSeriesItemClickListener(HolderTVSeriesItem$$ViewBinder binder, HolderTVSeriesItem holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.onClick(view);
  }
}
