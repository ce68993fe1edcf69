/*
 * Fills the five view fields of a SearchResultPagerListAdapter row holder and clears them on
 * unbind. bind looks up image, title, sub_title, item_layout and catalog as required views, so a
 * layout missing any of them fails during bind with that field named. Each found view is cast to
 * its declared field type before assignment, and unbind nulls all five fields.
 */
package com.galdeza.education.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.galdeza.education.R;

public class SearchResultPagerListAdapter$MyViewHolder$$ViewBinder<T extends SearchResultPagerListAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.sub_title, "field 'subTitle'");
    target.subTitle = finder.castView(view, R.id.sub_title, "field 'subTitle'");
    view = finder.findRequiredView(source, R.id.item_layout, "field 'item_layout'");
    target.item_layout = finder.castView(view, R.id.item_layout, "field 'item_layout'");
    view = finder.findRequiredView(source, R.id.catalog, "field 'catalog'");
    target.catalog = finder.castView(view, R.id.catalog, "field 'catalog'");
  }

  @Override public void unbind(T target) {
    target.image = null;
    target.title = null;
    target.subTitle = null;
    target.item_layout = null;
    target.catalog = null;
  }
}
