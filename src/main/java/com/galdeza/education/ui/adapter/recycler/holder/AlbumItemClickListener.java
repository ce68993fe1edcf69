/*
 * Forwards a click on an album item to HolderAlbumItem.onItemClick with the clicked view. Its
 * ButterKnife debouncing base drops repeat clicks that arrive too quickly.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AlbumItemClickListener extends DebouncingOnClickListener {
  final HolderAlbumItem$$ViewBinder binder;
  final HolderAlbumItem holder;

  AlbumItemClickListener(HolderAlbumItem$$ViewBinder binder, HolderAlbumItem holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.onItemClick(view);
  }
}
