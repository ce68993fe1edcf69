/*
 * Forwards a click on the detail album section's view-more control to
 * HolderDetailAlbum.viewMoreClick with the clicked view. Rapid repeat clicks are dropped by the
 * debouncing base.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DetailAlbumViewMoreListener extends DebouncingOnClickListener {
  final HolderDetailAlbum$$ViewBinder binder;
  final HolderDetailAlbum holder;

  DetailAlbumViewMoreListener(HolderDetailAlbum$$ViewBinder binder, HolderDetailAlbum holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.viewMoreClick(view);
  }
}
