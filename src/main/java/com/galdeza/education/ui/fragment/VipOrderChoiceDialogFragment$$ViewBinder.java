/*
 * Stores the choice dialog's price list container in the fragment and puts click listeners on its
 * pay and cancel buttons. findRequiredView throws if an id is missing from the inflated view.
 */
package com.galdeza.education.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.galdeza.education.R;

public class VipOrderChoiceDialogFragment$$ViewBinder<T extends VipOrderChoiceDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_choice, "field 'layout_choice'");
    target.layout_choice = finder.castView(view, R.id.layout_choice, "field 'layout_choice'");
    view = finder.findRequiredView(source, R.id.btn_pay, "method 'onConfirm'");
    view.setOnClickListener(new OrderChoiceConfirmListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_cancel, "method 'onCancel'");
    view.setOnClickListener(new OrderChoiceCancelListener(this, target));
  }

  /**
   * Only the field is cleared; the button listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.layout_choice = null;
  }
}
