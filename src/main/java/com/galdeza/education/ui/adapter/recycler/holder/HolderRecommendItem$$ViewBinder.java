/*
 * Binds the poster, title, subtitle and play-state icon of a HolderRecommendItem by id, and routes
 * taps on item_layout to onItemClick through a listener. unbind clears only those four fields.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.galdeza.education.R;

public class HolderRecommendItem$$ViewBinder<T extends HolderRecommendItem> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.message, "field 'message'");
    target.message = finder.castView(view, R.id.message, "field 'message'");
    view = finder.findRequiredView(source, R.id.state_play, "field 'state_play'");
    target.state_play = finder.castView(view, R.id.state_play, "field 'state_play'");
    // item_layout is never stored in the holder; it serves only as the tap target for the whole
    // row.
    view = finder.findRequiredView(source, R.id.item_layout, "method 'onItemClick'");
    view.setOnClickListener(new RecommendItemClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.image = null;
    target.title = null;
    target.message = null;
    target.state_play = null;
  }
}
