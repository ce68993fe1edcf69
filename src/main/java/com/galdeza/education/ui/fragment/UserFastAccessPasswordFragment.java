/*
 * Checks a new password and its confirmation in loginClick, then sends it through updateUserInfo
 * for the uid argument; PasswordSubmitCallback receives the answer.
 */
package com.galdeza.education.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.galdeza.education.R;
import com.galdeza.education.api.ApiClient;
import com.galdeza.education.api.UserAccountService;
import com.galdeza.education.ui.base.BaseLayoutFragment;
import com.galdeza.education.util.ApiParamBuilder;
import com.galdeza.education.util.CommonUtils;
import com.galdeza.education.util.DialogHelper;
import com.galdeza.education.util.ScreenUtil;

/**
 * After an SMS fast access, sets the password of the signed-in user uid. Back leaves without one.
 */
public class UserFastAccessPasswordFragment extends BaseLayoutFragment {

    @Bind(R.id.input_password) EditText inputPassword;
    @Bind(R.id.input_password_confirm) EditText inputPasswordConfirm;

    public static UserFastAccessPasswordFragment newInstance(String uid) {
        // Without a foreground id, the argument is stored as -1.
        return newInstance(-1, uid);
    }

    public static UserFastAccessPasswordFragment newInstance(int foregroundId, String uid) {
        UserFastAccessPasswordFragment fragment = new UserFastAccessPasswordFragment();
        Bundle args = new Bundle();
        args.putInt("foreground_id", foregroundId);
        args.putString("uid", uid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_fast_access_password;
    }

    @OnClick(R.id.btn_login) void loginClick() {
        String password = inputPassword.getText().toString();
        // Checks run in order and stop at the first failure. An empty password gets its own
        // message before the length rule; "abc12" (5 characters) fails the length check; a
        // password of 6 or more characters must then equal the confirmation exactly.
        if (TextUtils.isEmpty(password)) {
            DialogHelper.showConfirmDialog(getActivity(), "请填写您的密码", null);
        } else if (password.length() < 6) {
            DialogHelper.showConfirmDialog(getActivity(), "请填写6位以上的密码", null);
        } else if (!password.equals(inputPasswordConfirm.getText().toString())) {
            DialogHelper.showConfirmDialog(getActivity(), "两次输入的密码不一致", null);
        } else if (!CommonUtils.isNetworkAvailable(getActivity())) {
            // When offline, only a toast is shown and nothing is sent.
            CommonUtils.showToast(getActivity(), getActivity().getString(R.string.toast_msg_no_network));
        } else {
            ScreenUtil.hideSoftInput(getActivity());
            // The password is sent under the field name "pwd", together with the uid argument the
            // fragment was created with.
            ApiClient.createService(ApiClient.USER_URL, UserAccountService.class).updateUserInfo(
                ApiParamBuilder.buildUserValueQuery("pwd", getStringArg("uid"), password), new PasswordSubmitCallback(this));
        }
    }
}
