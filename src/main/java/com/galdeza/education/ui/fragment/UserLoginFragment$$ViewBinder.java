/*
 * Binds UserLoginFragment. The user name and password fields are cast into the target, and six
 * clickable views get listeners built with the binder and target. unbind nulls only the two
 * fields.
 */
package com.galdeza.education.ui.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.galdeza.education.R;

public class UserLoginFragment$$ViewBinder<T extends UserLoginFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.input_user_name, "field 'inputUserName'");
    target.inputUserName = finder.castView(view, R.id.input_user_name, "field 'inputUserName'");
    view = finder.findRequiredView(source, R.id.input_password, "field 'inputPassword'");
    target.inputPassword = finder.castView(view, R.id.input_password, "field 'inputPassword'");
    // The login button and the QQ, WeChat and Weibo buttons each get their own listener class, yet
    // all four are described as the fragment's OnClick, which tells them apart by the clicked
    // view's id.
    view = finder.findRequiredView(source, R.id.btn_login, "method 'OnClick'");
    view.setOnClickListener(new UserLoginButtonClickListener(this, target));
    view = finder.findRequiredView(source, R.id.login_qq, "method 'OnClick'");
    view.setOnClickListener(new UserLoginViewClickListener(this, target));
    view = finder.findRequiredView(source, R.id.login_wechat, "method 'OnClick'");
    view.setOnClickListener(new UserLoginLinkClickListener(this, target));
    view = finder.findRequiredView(source, R.id.login_sina, "method 'OnClick'");
    view.setOnClickListener(new UserLoginInputClickListener(this, target));
    // forgot_password and register go to their own methods and have no field to clear.
    view = finder.findRequiredView(source, R.id.forgot_password, "method 'forgotPasswordClick'");
    view.setOnClickListener(new UserLoginForgotPasswordListener(this, target));
    view = finder.findRequiredView(source, R.id.register, "method 'registerClick'");
    view.setOnClickListener(new UserLoginRegisterListener(this, target));
  }

  @Override public void unbind(T target) {
    target.inputUserName = null;
    target.inputPassword = null;
  }
}
