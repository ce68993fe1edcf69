/*
 * Binds UserFastAccessFragment's mobile input, code button and code input. It routes clicks on the
 * code button and the login button to the fragment through debouncing listeners, which collapse
 * rapid repeated taps. It has no base binder, so it implements ButterKnife.ViewBinder directly.
 * unbind nulls only the three fields and leaves the click listeners on the views.
 */
package com.galdeza.education.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galdeza.education.R;

public class UserFastAccessFragment$$ViewBinder<T extends UserFastAccessFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.input_user_mobile, "field 'mUserMobile'");
    target.mUserMobile = finder.castView(view, R.id.input_user_mobile, "field 'mUserMobile'");
    view = finder.findRequiredView(source, R.id.getmobile_identify_code, "field 'getMobileIdentifyCode' and method 'getMobileIdentifyCodeClick'");
    target.getMobileIdentifyCode = finder.castView(view, R.id.getmobile_identify_code, "field 'getMobileIdentifyCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.getMobileIdentifyCodeClick();
      }
    });
    view = finder.findRequiredView(source, R.id.input_keycode, "field 'mKeyCode'");
    target.mKeyCode = finder.castView(view, R.id.input_keycode, "field 'mKeyCode'");
    // The login button is bound only for its click, so no field is assigned and unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.btn_login, "method 'loginClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.loginClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mUserMobile = null;
    target.getMobileIdentifyCode = null;
    target.mKeyCode = null;
  }
}
