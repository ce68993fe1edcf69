/*
 * Fills the eight view fields of a SettingAdapter row holder. Each id is looked up as optional, so
 * a field whose id is absent from the inflated layout is left null instead of failing the bind.
 * This is what lets one holder class work with layouts that lack some of these ids. Every view
 * except bottom_divider is cast to its field's type; bottom_divider is a plain View and is
 * assigned as found. unbind nulls all eight fields.
 */
package com.galdeza.education.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.galdeza.education.R;

public class SettingAdapter$SettingViewHolder$$ViewBinder<T extends SettingAdapter.SettingViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.item_layout, null);
    target.itemLayout = finder.castView(view, R.id.item_layout, "field 'itemLayout'");
    view = finder.findOptionalView(source, R.id.slip_button, null);
    target.slipButton = finder.castView(view, R.id.slip_button, "field 'slipButton'");
    view = finder.findOptionalView(source, R.id.cache_size, null);
    target.cacheSize = finder.castView(view, R.id.cache_size, "field 'cacheSize'");
    view = finder.findOptionalView(source, R.id.img, null);
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findOptionalView(source, R.id.title, null);
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findOptionalView(source, R.id.desc, null);
    target.desc = finder.castView(view, R.id.desc, "field 'desc'");
    view = finder.findOptionalView(source, R.id.catalog, null);
    target.catalog = finder.castView(view, R.id.catalog, "field 'catalog'");
    view = finder.findOptionalView(source, R.id.bottom_divider, null);
    target.bottom_divider = view;
  }

  @Override public void unbind(T target) {
    target.itemLayout = null;
    target.slipButton = null;
    target.cacheSize = null;
    target.img = null;
    target.title = null;
    target.desc = null;
    target.catalog = null;
    target.bottom_divider = null;
  }
}
