/*
 * Finds the required list view by id after the parent binder has run, stores it in the fragment's
 * listView field, and clears that field again on unbind after the parent unbind.
 */
package com.galdeza.education.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.galdeza.education.R;
import com.galdeza.education.ui.base.BaseLoadFragment$$ViewBinder;

public class ListVipFragment$$ViewBinder<T extends ListVipFragment> extends BaseLoadFragment$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'listView'");
    target.listView = finder.castView(view, R.id.list, "field 'listView'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    // Only this class's own field is cleared here; base-class fields are left to the parent unbind
    // above.
    target.listView = null;
  }
}
