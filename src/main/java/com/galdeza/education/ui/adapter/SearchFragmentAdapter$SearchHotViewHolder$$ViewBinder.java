/*
 * Sets the three view fields of a SearchFragmentAdapter hot-keyword row holder. bind looks up each
 * id as a required view and casts it to the field's type, so a layout missing one of them fails
 * during bind with that field named. unbind sets all three fields back to null.
 */
package com.galdeza.education.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.galdeza.education.R;

public class SearchFragmentAdapter$SearchHotViewHolder$$ViewBinder<T extends SearchFragmentAdapter.SearchHotViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_layout, "field 'itemLayout'");
    target.itemLayout = finder.castView(view, R.id.item_layout, "field 'itemLayout'");
    view = finder.findRequiredView(source, R.id.hot_key_name, "field 'hotKeyName'");
    target.hotKeyName = finder.castView(view, R.id.hot_key_name, "field 'hotKeyName'");
    view = finder.findRequiredView(source, R.id.hot_key_num, "field 'hotKeyNum'");
    target.hotKeyNum = finder.castView(view, R.id.hot_key_num, "field 'hotKeyNum'");
  }

  @Override public void unbind(T target) {
    target.itemLayout = null;
    target.hotKeyName = null;
    target.hotKeyNum = null;
  }
}
