/*
 * Forwards a click on a two-column program item to HolderProgramTwo.onClick with the clicked view.
 * Rapid repeat clicks are dropped by the debouncing base.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProgramTwoClickListener2 extends DebouncingOnClickListener {
  final HolderProgramTwo$$ViewBinder binder;
  final HolderProgramTwo holder;

  ProgramTwoClickListener2(HolderProgramTwo$$ViewBinder binder, HolderProgramTwo holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.onClick(view);
  }
}
