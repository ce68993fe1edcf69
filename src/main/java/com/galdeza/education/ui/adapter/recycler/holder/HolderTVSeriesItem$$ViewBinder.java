/*
 * Binds the episode-number view to HolderTVSeriesItem.title and sets a TVSeriesItemClickListener
 * on it, so that one view is both the label and the tap target. unbind clears the field.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.galdeza.education.R;

public class HolderTVSeriesItem$$ViewBinder<T extends HolderTVSeriesItem> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title' and method 'onClick'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view.setOnClickListener(new TVSeriesItemClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.title = null;
  }
}
