/*
 * Asks HolderDetailInputButton to show its input view when the button is clicked. The clicked view
 * is not passed on, and repeat clicks are debounced.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DetailInputButtonClickListener extends DebouncingOnClickListener {
  final HolderDetailInputButton$$ViewBinder binder;
  final HolderDetailInputButton holder;

  DetailInputButtonClickListener(HolderDetailInputButton$$ViewBinder binder,
      HolderDetailInputButton holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.onShowInputView();
  }
}
