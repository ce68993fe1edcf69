/*
 * Finds the swipe refresh layout, five empty-state views and the reconnect banner by resource id
 * in the source and assigns them to a BaseChatFragment; unbind sets all seven fields back to null.
 */
package com.galdeza.education.ui.base;

import android.view.View;

import butterknife.ButterKnife;

import com.galdeza.education.R;

public class BaseChatFragment$$ViewBinder<T extends com.galdeza.education.ui.base.BaseChatFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is optional, so a layout may omit any of these views; the fragment null-checks
    // each field it touches.
    view = finder.findOptionalView(source, R.id.swipe_refresh, null);
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipe_refresh, "field 'mSwipeRefreshLayout'");
    // The platform empty id is kept as a plain View, so no cast is needed.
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
    view = finder.findOptionalView(source, R.id.reconnect_msg, null);
    target.vReconnectMsg = finder.castView(view, R.id.reconnect_msg, "field 'vReconnectMsg'");
  }

  /**
   * Clearing the fields lets ChatMessageHandler skip the banner update once the view is gone.
   */
  @Override public void unbind(T target) {
    target.mSwipeRefreshLayout = null;
    target.mEmptyView = null;
    target.mEmptyText = null;
    target.mEmptyLoad = null;
    target.mEmptyButton = null;
    target.mEmptyProgressbar = null;
    target.vReconnectMsg = null;
  }
}
