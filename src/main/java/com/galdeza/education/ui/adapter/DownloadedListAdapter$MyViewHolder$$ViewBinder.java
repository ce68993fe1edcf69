/*
 * Binds the views of a downloaded-program row to a MyViewHolder. All six lookups are required, so
 * binding fails with an error naming the field if any id is missing from the layout. itemLayout
 * and catalog are plain View fields and are stored without a cast. unbind sets every field back to
 * null.
 */
package com.galdeza.education.ui.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.galdeza.education.R;

public class DownloadedListAdapter$MyViewHolder$$ViewBinder<T extends com.galdeza.education.ui.adapter.DownloadedListAdapter.MyViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.delete_check, "field 'deleteCheck'");
    target.deleteCheck = finder.castView(view, R.id.delete_check, "field 'deleteCheck'");
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.sub_title, "field 'sub_title'");
    target.sub_title = finder.castView(view, R.id.sub_title, "field 'sub_title'");
    view = finder.findRequiredView(source, R.id.item_layout, "field 'itemLayout'");
    target.itemLayout = view;
    view = finder.findRequiredView(source, R.id.catalog, "field 'catalog'");
    target.catalog = view;
  }

  @Override public void unbind(T target) {
    target.deleteCheck = null;
    target.image = null;
    target.title = null;
    target.sub_title = null;
    target.itemLayout = null;
    target.catalog = null;
  }
}
