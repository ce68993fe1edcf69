/*
 * Binds UserFastAccessPasswordFragment's password and confirmation fields, and gives the login
 * button a click listener built with the binder and target, for loginClick. unbind nulls the two
 * fields and leaves the listener on the button.
 */
package com.galdeza.education.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.galdeza.education.R;

public class UserFastAccessPasswordFragment$$ViewBinder<T extends UserFastAccessPasswordFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.input_password, "field 'inputPassword'");
    target.inputPassword = finder.castView(view, R.id.input_password, "field 'inputPassword'");
    view = finder.findRequiredView(source, R.id.input_password_confirm, "field 'inputPasswordConfirm'");
    target.inputPasswordConfirm = finder.castView(view, R.id.input_password_confirm, "field 'inputPasswordConfirm'");
    // btn_login has no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_login, "method 'loginClick'");
    view.setOnClickListener(new UserFastAccessPasswordLoginListener(this, target));
  }

  @Override public void unbind(T target) {
    target.inputPassword = null;
    target.inputPasswordConfirm = null;
  }
}
