/*
 * Forwards a click in the detail TV series section to HolderDetailTVSeries.toSeriesClick with the
 * clicked view. Rapid repeat clicks are dropped by the debouncing base.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DetailTVSeriesClickListener extends DebouncingOnClickListener {
  final HolderDetailTVSeries$$ViewBinder binder;
  final HolderDetailTVSeries holder;

  DetailTVSeriesClickListener(HolderDetailTVSeries$$ViewBinder binder,
      HolderDetailTVSeries holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.toSeriesClick(view);
  }
}
