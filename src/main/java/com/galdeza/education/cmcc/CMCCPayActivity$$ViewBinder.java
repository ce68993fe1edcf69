/*
 * Wires the pay screen's four views into the activity's fields when the screen is bound and clears
 * them on unbind, attaching click listeners that send the code button to getMobileIdentifyCode and
 * the pay button to onPay.
 */
package com.galdeza.education.cmcc;

import android.view.View;

import butterknife.ButterKnife;

import com.galdeza.education.R;
import com.galdeza.education.ui.base.BaseActivity$$ViewBinder;

public class CMCCPayActivity$$ViewBinder<T extends CMCCPayActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the given description if the layout lacks this id, so every id
    // used here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.getmobile_identify_code, "field 'getmobileIdentifyCode' and method 'getMobileIdentifyCode'");
    target.getmobileIdentifyCode = finder.castView(view, R.id.getmobile_identify_code, "field 'getmobileIdentifyCode'");
    view.setOnClickListener(new GetCodeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.pay_btn, "field 'mPay' and method 'onPay'");
    target.mPay = finder.castView(view, R.id.pay_btn, "field 'mPay'");
    view.setOnClickListener(new PayClickListener(this, target));
    target.mInputUserMobile = finder.castView(finder.findRequiredView(source, R.id.input_user_mobile, "field 'mInputUserMobile'"), R.id.input_user_mobile, "field 'mInputUserMobile'");
    target.mInputKeycode = finder.castView(finder.findRequiredView(source, R.id.input_keycode, "field 'mInputKeycode'"), R.id.input_keycode, "field 'mInputKeycode'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling the fields releases the view references; the activity must not touch these views
    // after unbind.
    target.getmobileIdentifyCode = null;
    target.mPay = null;
    target.mInputUserMobile = null;
    target.mInputKeycode = null;
  }
}
