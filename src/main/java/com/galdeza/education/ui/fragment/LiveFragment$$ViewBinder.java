/*
 * Binds LiveFragment's views on top of the base binder. bind runs the base binding first, then
 * stores the required home_list view as the fragment's recyclerView, and sends search-icon clicks
 * to a LiveSearchClickListener made from this binder and the target. unbind clears that field
 * after the base unbind.
 */
package com.galdeza.education.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.galdeza.education.R;
import com.galdeza.education.ui.base.BaseLoadFragment$$ViewBinder;

public class LiveFragment$$ViewBinder<T extends LiveFragment> extends BaseLoadFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.castView(finder.findRequiredView(source, R.id.home_list, "field 'recyclerView'"), R.id.home_list, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.iv_main_search, "method 'onSearchClick'");
    view.setOnClickListener(new LiveSearchClickListener(this, target));
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.recyclerView = null;
  }
}
