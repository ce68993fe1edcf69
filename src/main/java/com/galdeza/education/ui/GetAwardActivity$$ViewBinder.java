/*
 * Binds the name, mobile and address inputs of GetAwardActivity on top of the parent's fields and
 * forwards submit-button taps to submitClick through a debouncing listener; unbind nulls the three
 * fields.
 */
package com.galdeza.education.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.galdeza.education.R;

public class GetAwardActivity$$ViewBinder<T extends com.galdeza.education.ui.GetAwardActivity> extends com.galdeza.education.ui.base.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    target.name = finder.castView((View) finder.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'");
    target.mobile = finder.castView((View) finder.findRequiredView(source, R.id.mobile, "field 'mobile'"), R.id.mobile, "field 'mobile'");
    target.address = finder.castView((View) finder.findRequiredView(source, R.id.address, "field 'address'"), R.id.address, "field 'address'");
    View view;
    // The button is needed only for its click listener, so it gets no field and has nothing to
    // clear in unbind.
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'submitClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.submitClick();
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.name = null;
    target.mobile = null;
    target.address = null;
  }
}
