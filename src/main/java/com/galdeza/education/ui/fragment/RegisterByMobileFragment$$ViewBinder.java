/*
 * Connects RegisterByMobileFragment to its layout. bind looks up each required view in source and
 * casts the number field, the code button and the code and password fields into the fragment's
 * fields. It then attaches click listeners, built with the binder and target, to the code button,
 * the register button and the terms link. unbind clears only the four fields; the listeners stay
 * on the views.
 */
package com.galdeza.education.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.galdeza.education.R;

public class RegisterByMobileFragment$$ViewBinder<T extends RegisterByMobileFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A view missing from the bound layout makes findRequiredView fail with the description given
    // here, so every id below must exist in it.
    view = finder.findRequiredView(source, R.id.input_user_mobile, "field 'inputUserMobile'");
    target.inputUserMobile = finder.castView(view, R.id.input_user_mobile, "field 'inputUserMobile'");
    view = finder.findRequiredView(source, R.id.getmobile_identify_code, "field 'getmobileIdentifyCode' and method 'getMobileIdentifyCode'");
    target.getmobileIdentifyCode = finder.castView(view, R.id.getmobile_identify_code, "field 'getmobileIdentifyCode'");
    view.setOnClickListener(new RegisterByMobileIdentifyCodeListener(this, target));
    view = finder.findRequiredView(source, R.id.input_keycode, "field 'inputKeycode'");
    target.inputKeycode = finder.castView(view, R.id.input_keycode, "field 'inputKeycode'");
    view = finder.findRequiredView(source, R.id.input_password, "field 'inputPassword'");
    target.inputPassword = finder.castView(view, R.id.input_password, "field 'inputPassword'");
    // btn_register and register_link are click targets only, so unbind has no field of theirs to
    // clear.
    view = finder.findRequiredView(source, R.id.btn_register, "method 'registerClick'");
    view.setOnClickListener(new RegisterByMobileRegisterListener(this, target));
    view = finder.findRequiredView(source, R.id.register_link, "method 'linkClick'");
    view.setOnClickListener(new RegisterByMobileLinkListener(this, target));
  }

  @Override public void unbind(T target) {
    target.inputUserMobile = null;
    target.getmobileIdentifyCode = null;
    target.inputKeycode = null;
    target.inputPassword = null;
  }
}
