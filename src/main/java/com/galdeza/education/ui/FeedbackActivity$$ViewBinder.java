/*
 * Binds FeedbackActivity's three input fields after the parent's fields and sends taps on the
 * submit button to submitClick; unbind clears the three fields. The button is looked up only for
 * its listener and is not stored on the activity.
 */
package com.galdeza.education.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.galdeza.education.R;

public class FeedbackActivity$$ViewBinder<T extends com.galdeza.education.ui.FeedbackActivity> extends com.galdeza.education.ui.base.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    target.inputContent = finder.castView((View) finder.findRequiredView(source, R.id.input_content, "field 'inputContent'"), R.id.input_content, "field 'inputContent'");
    target.inputContact = finder.castView((View) finder.findRequiredView(source, R.id.input_contact, "field 'inputContact'"), R.id.input_contact, "field 'inputContact'");
    target.inputReport = finder.castView((View) finder.findRequiredView(source, R.id.input_report, "field 'inputReport'"), R.id.input_report, "field 'inputReport'");
    View view;
    // A layout without btn_submit makes bind fail with this description; the debouncing listener
    // drops taps that follow too closely on one it has just passed on, limiting double
    // submissions.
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

    target.inputContent = null;
    target.inputContact = null;
    target.inputReport = null;
  }
}
