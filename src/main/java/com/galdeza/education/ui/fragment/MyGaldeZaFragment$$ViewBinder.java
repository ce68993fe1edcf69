/*
 * Binds MyGaldeZaFragment's views. The base binder runs first, then the required list view is cast
 * and stored in listView, and unbind clears listView after the base unbind. A missing list view
 * makes binding fail, because the lookup is required.
 */
package com.galdeza.education.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.galdeza.education.R;
import com.galdeza.education.ui.base.BaseLoadFragment$$ViewBinder;

public class MyGaldeZaFragment$$ViewBinder<T extends MyGaldeZaFragment> extends BaseLoadFragment$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.castView(finder.findRequiredView(source, R.id.list, "field 'listView'"), R.id.list, "field 'listView'");
    target.listView = (RecyclerView) view;
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.listView = null;
  }
}
