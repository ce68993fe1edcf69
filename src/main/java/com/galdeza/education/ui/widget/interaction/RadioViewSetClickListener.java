/*
 * Delivers a debounced click from an option's button to ViewSet.onClick. The Finder's castParam
 * turns the clicked view into an ImageView, and its error text names the doClick and onClick
 * argument positions if the cast fails.
 */
package com.galdeza.education.ui.widget.interaction;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

class RadioViewSetClickListener extends DebouncingOnClickListener {

  final InteractionRadioView$ViewSet$$ViewBinder binder;
  final InteractionRadioView.ViewSet set;
  final ButterKnife.Finder finder;

  RadioViewSetClickListener(InteractionRadioView$ViewSet$$ViewBinder binder, InteractionRadioView.ViewSet set, ButterKnife.Finder finder) {
    this.binder = binder;
    this.set = set;
    this.finder = finder;
  }

  @Override public void doClick(View view) {
    set.onClick(finder.<ImageView>castParam(view, "doClick", 0, "onClick", 0));
  }
}
