/*
 * Debounced click listener from HolderMarquee's binder that forwards each tap to
 * HolderMarquee.showMore, ignoring which view was clicked.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MarqueeClickListener extends DebouncingOnClickListener {
  final HolderMarquee$$ViewBinder binder;
  final HolderMarquee holder;

  MarqueeClickListener(HolderMarquee$$ViewBinder binder, HolderMarquee holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override public void doClick(View view) {
    holder.showMore();
  }
}
