/*
 * Finds the swipe refresh layout and five empty-state views by resource id in the source and
 * assigns them to a BaseLoadFragment; unbind sets all six fields to null.
 */
package com.galdeza.education.ui.base;

import android.view.View;

import butterknife.ButterKnife;

import com.galdeza.education.R;

public class BaseLoadFragment$$ViewBinder<T extends com.galdeza.education.ui.base.BaseLoadFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Lookups are optional: a missing view leaves its field null, and BaseLoadFragment checks each
    // field before use.
    view = finder.findOptionalView(source, R.id.swipe_refresh, null);
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipe_refresh, "field 'mSwipeRefreshLayout'");
    // The platform empty id is stored as a plain View without a cast.
    view = finder.findOptionalView(source, android.R.id.empty, null);
    target.mEmptyView = view;
    view = finder.findOptionalView(source, R.id.empty_text, null);
    target.mEmptyText = finder.castView(view, R.id.empty_text, "field 'mEmptyText'");
    view = finder.findOptionalView(source, R.id.empty_load, null);
    target.mEmptyLoad = view;
    view = finder.findOptionalView(source, R.id.empty_button, null);
    target.mEmptyButton = finder.castView(view, R.id.empty_button, "field 'mEmptyButton'");
    view = finder.findOptionalView(source, R.id.empty_progressbar, null);
    target.mEmptyProgressbar = view;
  }

  /**
   * After unbind, the fragment's null checks turn late view updates into no-ops.
   */
  @Override public void unbind(T target) {
    target.mSwipeRefreshLayout = null;
    target.mEmptyView = null;
    target.mEmptyText = null;
    target.mEmptyLoad = null;
    target.mEmptyButton = null;
    target.mEmptyProgressbar = null;
  }
}
