/*
 * Forwards a click in the star introduction to HolderStarIntroduction.onClick with the clicked
 * view. Rapid repeat clicks are dropped by the debouncing base.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StarIntroductionClickListener extends DebouncingOnClickListener {
  final HolderStarIntroduction$$ViewBinder binder;
  final HolderStarIntroduction holder;

  StarIntroductionClickListener(HolderStarIntroduction$$ViewBinder binder,
      HolderStarIntroduction holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.onClick(view);
  }
}
