/*
 * Forwards a click on the page title's description control to
 * HolderDetailPageTitle.clickShowDescription. The clicked view is passed as an ImageView, and
 * repeat clicks are debounced.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

class DetailPageDescriptionListener extends DebouncingOnClickListener {
  final HolderDetailPageTitle$$ViewBinder binder;
  final HolderDetailPageTitle holder;
  final ButterKnife.Finder finder;

  DetailPageDescriptionListener(HolderDetailPageTitle$$ViewBinder binder,
      HolderDetailPageTitle holder, ButterKnife.Finder finder) {
    this.binder = binder;
    this.holder = holder;
    this.finder = finder;
  }

  @Override
  public void doClick(View view) {
    // Finder.castParam casts the view for clickShowDescription and throws, naming both methods, if
    // the view is not an ImageView.
    holder.clickShowDescription(finder.<ImageView>castParam(view, "doClick", 0, "clickShowDescription", 0));
  }
}
