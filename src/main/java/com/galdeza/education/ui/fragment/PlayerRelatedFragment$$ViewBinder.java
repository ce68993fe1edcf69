/*
 * Wires a PlayerRelatedFragment to its inflated layout: bind looks up required views by id, stores
 * the list view in vViews, and attaches debounced click listeners that call close and click, while
 * unbind only clears vViews.
 */
package com.galdeza.education.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galdeza.education.R;

public class PlayerRelatedFragment$$ViewBinder<T extends PlayerRelatedFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so the layout must
    // contain every id looked up here.
    view = finder.findRequiredView(source, R.id.views, "field 'vViews'");
    target.vViews = finder.castView(view, R.id.views, "field 'vViews'");
    view = finder.findRequiredView(source, R.id.close, "method 'close'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.close();
      }
    });
    view = finder.findRequiredView(source, R.id.layout, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click();
      }
    });
  }

  @Override public void unbind(T target) {
    target.vViews = null;
  }
}
