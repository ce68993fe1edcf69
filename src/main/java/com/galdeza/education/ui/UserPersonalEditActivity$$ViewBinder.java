/*
 * Connects the edit-profile screen's layout to its fields. bind looks up each required view by
 * resource id and casts it into the matching field of the target activity. It also attaches click
 * listeners to the six clear buttons and the code-request button, and unbind later nulls every one
 * of those fields. The superclass binder runs first in both directions, and bind must run after
 * the layout is set because every lookup here is required.
 */
package com.galdeza.education.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galdeza.education.R;
import com.galdeza.education.ui.base.BaseActivity$$ViewBinder;

/**
 * The bound on T lets bind write straight into the activity's fields, which are package-private
 * and so reachable from this class in the same package.
 */
public class UserPersonalEditActivity$$ViewBinder<T extends UserPersonalEditActivity> extends BaseActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Lets the base binder fill the fields it owns first; this class only adds the ones
        // declared on UserPersonalEditActivity.
        super.bind(finder, target, source);

        // One local view is reused for every lookup: each result is cast into its field and, for
        // buttons, given its listener before the next lookup overwrites it.
        View view;
        // findRequiredView fails at bind time if the id is absent from the layout, and the quoted
        // description names the field in that error, so a renamed field needs its string changed
        // too.
        view = finder.findRequiredView(source, R.id.email_notify, "field 'email_notify'");
        target.email_notify = finder.castView(view, R.id.email_notify, "field 'email_notify'");
        view = finder.findRequiredView(source, R.id.input_name, "field 'et_name'");
        target.et_name = finder.castView(view, R.id.input_name, "field 'et_name'");
        view = finder.findRequiredView(source, R.id.address_input_name, "field 'et_address_name'");
        target.et_address_name = finder.castView(view, R.id.address_input_name, "field 'et_address_name'");
        view = finder.findRequiredView(source, R.id.input_mobile, "field 'et_mobile'");
        target.et_mobile = finder.castView(view, R.id.input_mobile, "field 'et_mobile'");
        view = finder.findRequiredView(source, R.id.input_address, "field 'et_address'");
        target.et_address = finder.castView(view, R.id.input_address, "field 'et_address'");
        // The description names both the field and deleteName because this view backs two
        // bindings: the field assignment and the click handler declared with @OnClick on the same
        // id.
        view = finder.findRequiredView(source, R.id.delete_name, "field 'delete_name' and method 'deleteName'");
        target.delete_name = finder.castView(view, R.id.delete_name, "field 'delete_name'");
        // Each listener is built with the binder and the target, one instance per button, so no
        // two buttons share a handler.
        view.setOnClickListener(
                new DeleteNameClickListener(this, target));
        view = finder.findRequiredView(source, R.id.delete_mobile, "field 'delete_mobile' and method 'deleteMobile'");
        target.delete_mobile = finder.castView(view, R.id.delete_mobile, "field 'delete_mobile'");
        view.setOnClickListener(
                new DeleteMobileClickListener(this, target));
        view = finder.findRequiredView(source, R.id.address_delete_name, "field 'address_delete_name' and method 'deleteAddressName'");
        target.address_delete_name = finder.castView(view, R.id.address_delete_name, "field 'address_delete_name'");
        view.setOnClickListener(
                new DeleteAddressNameClickListener(this, target));
        view = finder.findRequiredView(source, R.id.delete_address, "field 'delete_address' and method 'deleteAddress'");
        target.delete_address = finder.castView(view, R.id.delete_address, "field 'delete_address'");
        view.setOnClickListener(
                new DeleteAddressClickListener(this, target));
        view = finder.findRequiredView(source, R.id.delete_user_mobile, "field 'delete_user_mobile' and method 'deleteUserMobile'");
        target.delete_user_mobile = finder.castView(view, R.id.delete_user_mobile, "field 'delete_user_mobile'");
        view.setOnClickListener(
                new DeleteUserMobileClickListener(this, target));
        view = finder.findRequiredView(source, R.id.delete_keycode, "field 'delete_keycode' and method 'deleteKeyCode'");
        target.delete_keycode = finder.castView(view, R.id.delete_keycode, "field 'delete_keycode'");
        view.setOnClickListener(
                new DeleteKeyCodeClickListener(this, target));
        // The code button is bound as a TextView, matching its declared field type, even though it
        // takes clicks like the ImageButtons.
        view = finder.findRequiredView(source, R.id.getmobile_identify_code, "field 'btn_mobile_identify_code' and method 'getMobileKey'");
        target.btn_mobile_identify_code = finder.castView(view, R.id.getmobile_identify_code, "field 'btn_mobile_identify_code'");
        view.setOnClickListener(
                new MobileKeyClickListener(this, target));
        // The remaining views are plain field bindings with no handlers; the layouts among them
        // are only switched between visible and gone by the activity.
        view = finder.findRequiredView(source, R.id.input_user_mobile, "field 'input_user_mobile'");
        target.input_user_mobile = finder.castView(view, R.id.input_user_mobile, "field 'input_user_mobile'");
        view = finder.findRequiredView(source, R.id.input_keycode, "field 'input_keycode'");
        target.input_keycode = finder.castView(view, R.id.input_keycode, "field 'input_keycode'");
        view = finder.findRequiredView(source, R.id.mobile_keycode_layout, "field 'mobile_keycode_layout'");
        target.mobile_keycode_layout = finder.castView(view, R.id.mobile_keycode_layout, "field 'mobile_keycode_layout'");
        view = finder.findRequiredView(source, R.id.name_layout, "field 'name_layout'");
        target.name_layout = finder.castView(view, R.id.name_layout, "field 'name_layout'");
        view = finder.findRequiredView(source, R.id.address_layout, "field 'address_layout'");
        target.address_layout = finder.castView(view, R.id.address_layout, "field 'address_layout'");
    }

    @Override public void unbind(T target) {
        // The base binder clears its own fields first, then each field bound above is nulled so
        // the activity keeps no view references after unbinding.
        super.unbind(target);

        target.email_notify = null;
        target.et_name = null;
        target.et_address_name = null;
        target.et_mobile = null;
        target.et_address = null;
        target.delete_name = null;
        target.delete_mobile = null;
        target.address_delete_name = null;
        target.delete_address = null;
        target.delete_user_mobile = null;
        target.delete_keycode = null;
        target.btn_mobile_identify_code = null;
        target.input_user_mobile = null;
        target.input_keycode = null;
        target.mobile_keycode_layout = null;
        target.name_layout = null;
        target.address_layout = null;
    }
}
