/*
 * Debounced click listener from HolderImage's binder that forwards each tap to
 * HolderImage.onClick, ignoring which view was clicked.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ImageClickListener extends DebouncingOnClickListener {
  final HolderImage$$ViewBinder binder;
  final HolderImage holder;

  ImageClickListener(HolderImage$$ViewBinder binder, HolderImage holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override public void doClick(View view) {
    holder.onClick();
  }
}
