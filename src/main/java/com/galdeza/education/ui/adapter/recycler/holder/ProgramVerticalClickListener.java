/*
 * Forwards a click on a vertical program item to HolderProgramVertical.onClick with the clicked
 * view. Rapid repeat clicks are dropped by ButterKnife's debouncing base.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProgramVerticalClickListener extends DebouncingOnClickListener {
  final HolderProgramVertical$$ViewBinder binder;
  final HolderProgramVertical holder;

  ProgramVerticalClickListener(HolderProgramVertical$$ViewBinder binder,
      HolderProgramVertical holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.onClick(view);
  }
}
