/*
 * Debounced click listener from HolderProgramTwo's binder that forwards each tap, with the clicked
 * view, to HolderProgramTwo.onClick.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProgramTwoClickListener extends DebouncingOnClickListener {
  final HolderProgramTwo$$ViewBinder binder;
  final HolderProgramTwo holder;

  ProgramTwoClickListener(HolderProgramTwo$$ViewBinder binder, HolderProgramTwo holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override public void doClick(View view) {
    holder.onClick(view);
  }
}
