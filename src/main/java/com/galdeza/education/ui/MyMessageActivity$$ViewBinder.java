/*
 * Binds MyMessageActivity's four view fields on top of whatever the base binder binds: bind finds
 * each required view by id in the source and casts it into the matching field. unbind calls the
 * base unbind and then nulls all four fields.
 */
package com.galdeza.education.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.galdeza.education.R;

public class MyMessageActivity$$ViewBinder<T extends com.galdeza.education.ui.MyMessageActivity> extends com.galdeza.education.ui.base.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.swipeList, "field 'swipeMenuListView'");
    target.swipeMenuListView = finder.castView(view, R.id.swipeList, "field 'swipeMenuListView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipe_refresh'");
    target.swipe_refresh = finder.castView(view, R.id.swipe_refresh, "field 'swipe_refresh'");
    view = finder.findRequiredView(source, R.id.empty, "field 'empty'");
    // empty is declared as a plain View, so the found view is stored without a cast.
    target.empty = view;
    view = finder.findRequiredView(source, R.id.empty_linear, "field 'empty_linear'");
    target.empty_linear = finder.castView(view, R.id.empty_linear, "field 'empty_linear'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.swipeMenuListView = null;
    target.swipe_refresh = null;
    target.empty = null;
    target.empty_linear = null;
  }
}
