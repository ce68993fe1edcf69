/*
 * Connects the four fields of LiveVipAdapter's DiscoveryViewHolder to the views with matching ids
 * in a row, and sets them back to null in unbind.
 */
package com.galdeza.education.ui.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.galdeza.education.R;

public class LiveVipAdapter$DiscoveryViewHolder$$ViewBinder<T extends LiveVipAdapter.DiscoveryViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name in its message when the id is absent, so
    // the row layout must contain every id looked up here.
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.item_layout, "field 'item_layout'");
    target.item_layout = view;
    view = finder.findRequiredView(source, R.id.bottom_divider, "field 'bottom_divider'");
    target.bottom_divider = view;
  }

  @Override public void unbind(T target) {
    target.mTitle = null;
    target.img = null;
    target.item_layout = null;
    target.bottom_divider = null;
  }
}
