/*
 * Binds the views of PersonalAdapter's PersionalViewHolder, which serves three different row
 * layouts. Every lookup uses findOptionalView, so an id missing from the inflated layout leaves
 * its field null instead of failing. Each layout can therefore hold only some of these eight
 * views.
 */
package com.galdeza.education.ui.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.galdeza.education.R;

public class PersonalAdapter$PersionalViewHolder$$ViewBinder<T extends PersonalAdapter.PersionalViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.item_layout, null);
    target.itemLayout = view;
    view = finder.findOptionalView(source, R.id.head_img, null);
    target.headImg = finder.castView(view, R.id.head_img, "field 'headImg'");
    view = finder.findOptionalView(source, R.id.name, null);
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findOptionalView(source, R.id.divider, null);
    target.divider = view;
    view = finder.findOptionalView(source, R.id.content, null);
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findOptionalView(source, R.id.config_bottom_line, null);
    target.configBottomLine = view;
    view = finder.findOptionalView(source, R.id.catalog, null);
    target.catalog = finder.castView(view, R.id.catalog, "field 'catalog'");
    // The logout row only needs btn_logout, while header and item rows need itemLayout, name and
    // configBottomLine when they are bound.
    view = finder.findOptionalView(source, R.id.btn_logout, null);
    target.btn_logout = finder.castView(view, R.id.btn_logout, "field 'btn_logout'");
  }

  @Override public void unbind(T target) {
    target.itemLayout = null;
    target.headImg = null;
    target.name = null;
    target.divider = null;
    target.content = null;
    target.configBottomLine = null;
    target.catalog = null;
    target.btn_logout = null;
  }
}
