/*
 * Binds the itemLayout and historyItem fields of a SearchHeaderView.MyGridViewViewHodler to
 * item_layout and history_item inside one history row view, and nulls them on unbind.
 */
package com.galdeza.education.ui.view;

import android.view.View;

import butterknife.ButterKnife;

import com.galdeza.education.R;

public class SearchHeaderView$MyGridViewViewHodler$$ViewBinder<T extends SearchHeaderView.MyGridViewViewHodler> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails if the id is absent from the row layout.
    view = finder.findRequiredView(source, R.id.item_layout, "field 'itemLayout'");
    target.itemLayout = finder.castView(view, R.id.item_layout, "field 'itemLayout'");
    view = finder.findRequiredView(source, R.id.history_item, "field 'historyItem'");
    target.historyItem = finder.castView(view, R.id.history_item, "field 'historyItem'");
  }

  @Override public void unbind(T target) {
    target.itemLayout = null;
    target.historyItem = null;
  }
}
