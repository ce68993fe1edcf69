/*
 * Forwards a click on a comment's praise control to HolderDetailComment.praiseClick, passing the
 * clicked view as an ImageView. Repeat clicks are debounced.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

class DetailCommentPraiseListener extends DebouncingOnClickListener {
  final HolderDetailComment$$ViewBinder binder;
  final HolderDetailComment holder;
  final ButterKnife.Finder finder;

  DetailCommentPraiseListener(HolderDetailComment$$ViewBinder binder, HolderDetailComment holder,
      ButterKnife.Finder finder) {
    this.binder = binder;
    this.holder = holder;
    this.finder = finder;
  }

  @Override
  public void doClick(View view) {
    // ButterKnife's Finder.castParam does the cast. If the view is not an ImageView, it fails with
    // an exception that names doClick and praiseClick.
    holder.praiseClick(finder.<ImageView>castParam(view, "doClick", 0, "praiseClick", 0));
  }
}
