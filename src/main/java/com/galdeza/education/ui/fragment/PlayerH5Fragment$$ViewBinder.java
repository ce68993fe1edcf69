/*
 * Binds the views container to PlayerH5Fragment.main and routes clicks on the layout and close
 * views to click and close. Those two views are looked up only to attach listeners and are stored
 * nowhere, so unbind clears just main. There is no base binder, so nothing else is bound.
 */
package com.galdeza.education.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.galdeza.education.R;

public class PlayerH5Fragment$$ViewBinder<T extends PlayerH5Fragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.views, "field 'main'");
    target.main = finder.castView(view, R.id.views, "field 'main'");
    view = finder.findRequiredView(source, R.id.layout, "method 'click'");
    // Debounced, so repeated taps during one dispatch reach click only once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.click();
      }
    });
    view = finder.findRequiredView(source, R.id.close, "method 'close'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.close();
      }
    });
  }

  @Override public void unbind(T target) {
    target.main = null;
  }
}
