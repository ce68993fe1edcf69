/*
 * Debounced click listener from HolderProgramSingle's binder that forwards each tap to
 * HolderProgramSingle.onClick, ignoring which view was clicked.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProgramSingleClickListener extends DebouncingOnClickListener {
  final HolderProgramSingle$$ViewBinder binder;
  final HolderProgramSingle holder;

  ProgramSingleClickListener(HolderProgramSingle$$ViewBinder binder, HolderProgramSingle holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override public void doClick(View view) {
    holder.onClick();
  }
}
