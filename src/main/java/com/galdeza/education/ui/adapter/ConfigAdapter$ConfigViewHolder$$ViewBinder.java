/*
 * Binds the views of a config list row to the fields of a ConfigViewHolder, and clears them again.
 * Every lookup uses findOptionalView, so a layout that lacks one of the ids leaves that field null
 * instead of failing. This matters because ConfigAdapter builds this holder for two different row
 * layouts. bind must run before the adapter reads the fields; unbind sets all ten back to null.
 */
package com.galdeza.education.ui.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.galdeza.education.R;

public class ConfigAdapter$ConfigViewHolder$$ViewBinder<T extends com.galdeza.education.ui.adapter.ConfigAdapter.ConfigViewHolder> implements ViewBinder<T> {
  /**
   * source is the inflated row view that was passed to ButterKnife.bind in the holder constructor;
   * each castView call casts the found view to the field's declared type.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.item_layout, null);
    target.itemLayout = finder.castView(view, R.id.item_layout, "field 'itemLayout'");
    view = finder.findOptionalView(source, R.id.head_img, null);
    target.headImg = finder.castView(view, R.id.head_img, "field 'headImg'");
    view = finder.findOptionalView(source, R.id.tv_nickname, null);
    target.tvNickname = finder.castView(view, R.id.tv_nickname, "field 'tvNickname'");
    view = finder.findOptionalView(source, R.id.point, null);
    target.point = finder.castView(view, R.id.point, "field 'point'");
    view = finder.findOptionalView(source, R.id.img, null);
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findOptionalView(source, R.id.title, null);
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findOptionalView(source, R.id.desc, null);
    target.desc = finder.castView(view, R.id.desc, "field 'desc'");
    view = finder.findOptionalView(source, R.id.catalog, null);
    target.catalog = finder.castView(view, R.id.catalog, "field 'catalog'");
    view = finder.findOptionalView(source, R.id.bottom_divider, null);
    // bottom_divider and redPoint are declared as plain View, so the found view is stored with no
    // cast.
    target.bottom_divider = view;
    view = finder.findOptionalView(source, R.id.redPoint, null);
    target.redPoint = view;
  }

  @Override public void unbind(T target) {
    target.itemLayout = null;
    target.headImg = null;
    target.tvNickname = null;
    target.point = null;
    target.img = null;
    target.title = null;
    target.desc = null;
    target.catalog = null;
    target.bottom_divider = null;
    target.redPoint = null;
  }
}
