/*
 * Connects a search fragment to its layout: bind runs the base binder first, then looks up the
 * required view with id list and casts it into the target's listView field, and unbind clears that
 * field after the base unbind.
 */
package com.galdeza.education.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.galdeza.education.R;
import com.galdeza.education.ui.base.BaseLoadFragment$$ViewBinder;

// Generated code from Butter Knife. Do not modify!
public class SearchFragment$$ViewBinder<T extends SearchFragment> extends BaseLoadFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'listView'");
    target.listView = finder.castView(view, R.id.list, "field 'listView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.listView = null;
  }
}
