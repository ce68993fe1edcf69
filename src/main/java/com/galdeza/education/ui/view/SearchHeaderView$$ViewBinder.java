/*
 * Binds a SearchHeaderView's history title row, hot title, history grid and divider fields to
 * their ids, and gives the history_delete view the click handler that clears all history.
 */
package com.galdeza.education.ui.view;

import android.view.View;

import butterknife.ButterKnife;

import com.galdeza.education.R;

public class SearchHeaderView$$ViewBinder<T extends SearchHeaderView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_history_title_layout, "field 'searchHistoryTitleLayout'");
    target.searchHistoryTitleLayout = finder.castView(view, R.id.search_history_title_layout, "field 'searchHistoryTitleLayout'");
    view = finder.findRequiredView(source, R.id.search_hot_title, "field 'searchHotTitle'");
    target.searchHotTitle = finder.castView(view, R.id.search_hot_title, "field 'searchHotTitle'");
    view = finder.findRequiredView(source, R.id.history_grid_view, "field 'historyGridView'");
    target.historyGridView = finder.castView(view, R.id.history_grid_view, "field 'historyGridView'");
    // history_divider is kept as a plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.history_divider, "field 'history_divider'");
    target.history_divider = view;
    // The quoted text names the handler method in the failure message if history_delete is
    // missing; that view is not kept in a field and only receives the listener.
    view = finder.findRequiredView(source, R.id.history_delete, "method 'historyDeleteAllClick'");
    view.setOnClickListener(new HistoryDeleteClickListener(this, target));
  }

  /**
   * Clears the four fields but leaves the listener on history_delete.
   */
  @Override public void unbind(T target) {
    target.searchHistoryTitleLayout = null;
    target.searchHotTitle = null;
    target.historyGridView = null;
    target.history_divider = null;
  }
}
