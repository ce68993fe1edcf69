/*
 * Binds six views of MyWalletAdapter's DiscoveryViewHolder: the icon, title and count are cast to
 * their field types, while the item layout, catalog and bottom divider stay plain Views. unbind
 * sets all six to null.
 */
package com.galdeza.education.ui.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.galdeza.education.R;

public class MyWalletAdapter$DiscoveryViewHolder$$ViewBinder<T extends MyWalletAdapter.DiscoveryViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Here the img id fills a SimpleDraweeView field, while the same id in LiveVipAdapter's holder
    // fills an ImageView. Both adapters inflate list_item_config, and a SimpleDraweeView passes
    // both casts because it is an ImageView subclass.
    view = finder.findRequiredView(source, R.id.img, "field 'mIcon'");
    target.mIcon = finder.castView(view, R.id.img, "field 'mIcon'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.desc, "field 'count'");
    target.count = finder.castView(view, R.id.desc, "field 'count'");
    view = finder.findRequiredView(source, R.id.item_layout, "field 'item_layout'");
    target.item_layout = view;
    view = finder.findRequiredView(source, R.id.catalog, "field 'catalog'");
    target.catalog = view;
    view = finder.findRequiredView(source, R.id.bottom_divider, "field 'bottom_divider'");
    target.bottom_divider = view;
  }

  @Override public void unbind(T target) {
    target.mIcon = null;
    target.mTitle = null;
    target.count = null;
    target.item_layout = null;
    target.catalog = null;
    target.bottom_divider = null;
  }
}
