/*
 * Forwards a click on the detail message item to HolderDetailMessage.toIntroduction with the
 * clicked view. Rapid repeat clicks are dropped by the debouncing base.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DetailMessageClickListener extends DebouncingOnClickListener {
  final HolderDetailMessage$$ViewBinder binder;
  final HolderDetailMessage holder;

  DetailMessageClickListener(HolderDetailMessage$$ViewBinder binder, HolderDetailMessage holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.toIntroduction(view);
  }
}
