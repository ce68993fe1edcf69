/*
 * Debounced click listener from HolderProgramNews's binder that forwards each tap to
 * HolderProgramNews.onShare, ignoring which view was clicked.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProgramNewsClickListener extends DebouncingOnClickListener {
  final HolderProgramNews$$ViewBinder binder;
  final HolderProgramNews holder;

  ProgramNewsClickListener(HolderProgramNews$$ViewBinder binder, HolderProgramNews holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override public void doClick(View view) {
    holder.onShare();
  }
}
