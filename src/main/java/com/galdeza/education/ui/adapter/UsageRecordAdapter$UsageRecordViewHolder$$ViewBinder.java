/*
 * Binds a UsageRecordAdapter row's name, time and count TextViews from the row view.
 * ButterKnife.bind in UsageRecordViewHolder's constructor reaches this binder, and unbind clears
 * the same three fields.
 */
package com.galdeza.education.ui.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.galdeza.education.R;

public class UsageRecordAdapter$UsageRecordViewHolder$$ViewBinder<T extends UsageRecordAdapter.UsageRecordViewHolder> implements ViewBinder<T> {
  /**
   * name, time and count are all required TextViews in list_item_china_coin.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description when the id is missing from the row,
    // and castView fails with it when the view has the wrong type.
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.count, "field 'count'");
    target.count = finder.castView(view, R.id.count, "field 'count'");
  }

  /**
   * Drops the view references.
   */
  @Override public void unbind(T target) {
    // After unbind the holder's fields are null until bind runs again.
    target.name = null;
    target.time = null;
    target.count = null;
  }
}
