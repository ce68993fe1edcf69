/*
 * Forwards a click to HolderProgramVertical.onClick with the clicked view, the same as
 * ProgramVerticalClickListener. Rapid repeat clicks are dropped by the debouncing base.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProgramVerticalClickListenerB extends DebouncingOnClickListener {
  final HolderProgramVertical$$ViewBinder binder;
  final HolderProgramVertical holder;

  ProgramVerticalClickListenerB(HolderProgramVertical$$ViewBinder binder,
      HolderProgramVertical holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.onClick(view);
  }
}
