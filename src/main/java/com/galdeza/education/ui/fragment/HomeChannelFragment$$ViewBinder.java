/*
 * Wires HomeChannelFragment's list, search bar, search hint and category strip to their views
 * after the base binder has bound its own, and sends debounced taps on the search button to the
 * fragment's onClick. Every lookup here is required, so a layout missing any of these ids makes
 * binding throw.
 */
package com.galdeza.education.ui.fragment;

import android.view.View;

import com.galdeza.education.R;

public class HomeChannelFragment$$ViewBinder<T extends com.galdeza.education.ui.fragment.HomeChannelFragment> extends com.galdeza.education.ui.base.BaseLoadFragment$$ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    // Runs first so the base class's views are already in place before this subclass's fields are
    // bound.
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.home_list, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.home_list, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.search_layout, "field 'searchLayout'");
    target.searchLayout = finder.castView(view, R.id.search_layout, "field 'searchLayout'");
    view = finder.findRequiredView(source, R.id.search_text, "field 'search_text'");
    target.search_text = finder.castView(view, R.id.search_text, "field 'search_text'");
    view = finder.findRequiredView(source, R.id.classification_layout, "field 'classification_layout'");
    target.classification_layout = finder.castView(view, R.id.classification_layout, "field 'classification_layout'");
    // The search button is not stored in a field; its view is only used to attach the click
    // handler, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.search_btn, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Fields are null after this, which the null checks in onDataReceived allow for.
   */
  @Override public void unbind(T target) {
    super.unbind(target);
    target.recyclerView = null;
    target.searchLayout = null;
    target.search_text = null;
    target.classification_layout = null;
  }
}
