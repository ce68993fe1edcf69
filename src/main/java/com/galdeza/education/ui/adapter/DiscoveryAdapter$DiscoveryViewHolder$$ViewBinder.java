/*
 * Binds the views of a discovery row to a DiscoveryViewHolder. The icon, title, description and
 * row layout are required, so binding fails with an error that names the field if any of those ids
 * is missing. catalog and bottom_divider are optional and stay null when absent. unbind clears all
 * six fields.
 */
package com.galdeza.education.ui.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.galdeza.education.R;

public class DiscoveryAdapter$DiscoveryViewHolder$$ViewBinder<T extends com.galdeza.education.ui.adapter.DiscoveryAdapter.DiscoveryViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img, "field 'mIcon'");
    target.mIcon = finder.castView(view, R.id.img, "field 'mIcon'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.desc, "field 'desc'");
    target.desc = finder.castView(view, R.id.desc, "field 'desc'");
    view = finder.findRequiredView(source, R.id.item_layout, "field 'item_layout'");
    // item_layout is a plain View, so no cast is made.
    target.item_layout = view;
    view = finder.findOptionalView(source, R.id.catalog, null);
    target.catalog = finder.castView(view, R.id.catalog, "field 'catalog'");
    view = finder.findOptionalView(source, R.id.bottom_divider, null);
    target.bottom_divider = view;
  }

  @Override public void unbind(T target) {
    target.mIcon = null;
    target.mTitle = null;
    target.desc = null;
    target.item_layout = null;
    target.catalog = null;
    target.bottom_divider = null;
  }
}
