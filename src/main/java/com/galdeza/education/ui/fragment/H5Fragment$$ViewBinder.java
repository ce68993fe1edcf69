/*
 * Binds the H5Fragment title bar: the title text and share icon fields, plus debounced clicks that
 * send the share icon to onShare and the back icon to onBack. The back icon is not kept in a
 * field, so unbind only clears vTitle and image_share.
 */
package com.galdeza.education.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galdeza.education.R;

public class H5Fragment$$ViewBinder<T extends H5Fragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'vTitle'");
    target.vTitle = finder.castView(view, R.id.title, "field 'vTitle'");
    // The share icon is both a field and a click target, so a single lookup serves both.
    view = finder.findRequiredView(source, R.id.image_share, "field 'image_share' and method 'onShare'");
    target.image_share = finder.castView(view, R.id.image_share, "field 'image_share'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onShare();
      }
    });
    view = finder.findRequiredView(source, R.id.image_back, "method 'onBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override public void unbind(T target) {
    target.vTitle = null;
    target.image_share = null;
  }
}
