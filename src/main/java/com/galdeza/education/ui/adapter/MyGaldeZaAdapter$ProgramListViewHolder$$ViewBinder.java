/*
 * Binds the title, subtitle, image, item layout and catalog views of MyGaldeZaAdapter's
 * ProgramListViewHolder, casting each to its declared field type. unbind sets all five to null.
 */
package com.galdeza.education.ui.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.galdeza.education.R;

public class MyGaldeZaAdapter$ProgramListViewHolder$$ViewBinder<T extends MyGaldeZaAdapter.ProgramListViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.sub_title, "field 'subTitle'");
    target.subTitle = finder.castView(view, R.id.sub_title, "field 'subTitle'");
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    // itemLayout and catalog are LinearLayout fields, so in list_item_program both item_layout and
    // catalog must be LinearLayouts, or the cast fails at bind time.
    view = finder.findRequiredView(source, R.id.item_layout, "field 'itemLayout'");
    target.itemLayout = finder.castView(view, R.id.item_layout, "field 'itemLayout'");
    view = finder.findRequiredView(source, R.id.catalog, "field 'catalog'");
    target.catalog = finder.castView(view, R.id.catalog, "field 'catalog'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.subTitle = null;
    target.image = null;
    target.itemLayout = null;
    target.catalog = null;
  }
}
