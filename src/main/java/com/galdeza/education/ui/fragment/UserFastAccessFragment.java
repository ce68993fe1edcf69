/*
 * Logs a user in with a mobile number and an SMS code. The code button generates a random code and
 * sends it through the SMS service, with IdentifyCodeCallback given the number. Login first checks
 * the typed number and code against values read from preferences under the user_mobile_regist
 * keys. It then calls quickLogin with UserFastAccessLoginCallback. onLoginSuccess records the
 * session, uploads favorites, syncs history and then either opens the password activity or swaps
 * in the password fragment. countdownHandler and countdown are shared with
 * IdentifyCodeCountdownHandler, and its message 1 is removed when the view goes away.
 */
package com.galdeza.education.ui.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.galdeza.education.R;
import com.galdeza.education.api.ApiClient;
import com.galdeza.education.api.UserAccountService;
import com.galdeza.education.application.EducationApplication;
import com.galdeza.education.auth.AccountSession;
import com.galdeza.education.model.UserProfile;
import com.galdeza.education.ui.UserFastAccessPasswordActivity;
import com.galdeza.education.ui.base.BaseActivity2;
import com.galdeza.education.ui.base.BaseLayoutFragment;
import com.galdeza.education.util.ApiParamBuilder;
import com.galdeza.education.util.CommonUtils;
import com.galdeza.education.util.DialogHelper;
import com.galdeza.education.util.FavoriteHelper;
import com.galdeza.education.util.HistoryManager;
import com.galdeza.education.util.PreferenceHelper;
import com.galdeza.education.util.ScreenUtil;

import java.security.SecureRandom;

public class UserFastAccessFragment extends BaseLayoutFragment {

    /**
     * One shared generator used for every verification code.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    @Bind(R.id.input_user_mobile) EditText mUserMobile;
    @Bind(R.id.getmobile_identify_code) TextView getMobileIdentifyCode;
    @Bind(R.id.input_keycode) EditText mKeyCode;
    PreferenceHelper preferences;
    private String mobile;
    private String password;
    /**
     * -1 means there is no container to swap fragments into, so onLoginSuccess takes the activity
     * path.
     */
    private int foregroundId = -1;
    /**
     * Stays 0 until generateVerifyCode runs; the value is sent as its decimal string.
     */
    long verifyCode = 0;
    // loading dialog
    private ProgressDialog progressDialog = null;
    public static UserFastAccessFragment newInstance(int foregroundId) {
        UserFastAccessFragment fragment = new UserFastAccessFragment();
        Bundle args = new Bundle();
        args.putInt("foreground_id", foregroundId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_fast_access;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    /**
     * Reads foregroundId from the arguments, falling back to -1. The null check means the dialog
     * is created only once even if init runs again.
     */
    private void init() {
        if (getArguments() != null && getArguments().containsKey("foreground_id")) {
            foregroundId = getArguments().getInt("foreground_id", -1);
        }
        preferences = PreferenceHelper.getInstance(getActivity());
        if (null == progressDialog) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage(getResources().getString(R.string.login_dialog));
        }
    }

    /**
     * The code is generated before sending so the request carries the new value. It is generated
     * even if the number then fails validation.
     */
    @OnClick(R.id.getmobile_identify_code) void getMobileIdentifyCodeClick() {
        generateVerifyCode();
        sendVerifyCode();
    }

    @OnClick(R.id.btn_login) void loginClick() {
        attemptLogin();
    }

    /**
     * The isShowing guard keeps repeated calls from showing the dialog twice.
     */
    private void showProgress() {
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * Package-visible so code in this package that holds the fragment can close the dialog. Like
     * showProgress, it does nothing if the dialog is already in the matching state.
     */
    final void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }


    // six-digit verification code
    public void generateVerifyCode() {
        // nextDouble returns a value in [0, 1), and scaling and rounding turn it into a whole
        // number.
        verifyCode = Math.round(RANDOM.nextDouble() * 1000000);
        // Values below 100000 are drawn again; for example, 0.04 gives 40000 and is rejected,
        // while 0.5 gives 500000 and is kept.
        while (verifyCode < 100000) {
            verifyCode = Math.round(RANDOM.nextDouble() * 1000000);
        }
    }


    /**
     * Checks run in this order: number present, number format, code present, and then both number
     * and code equal to the stored values. Only the first failed check produces a dialog. It
     * returns at once if the fragment is detached.
     */
    private void attemptLogin() {
        if (getActivity() == null) return;
        mobile = mUserMobile.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            DialogHelper.showConfirmDialog(getActivity(), "请填写您的手机号", null);
        } else if (!CommonUtils.isMobileNumber(mobile)) {
            DialogHelper.showConfirmDialog(getActivity(), "请输入正确的手机号码", null);
        } else {
            String keycode = mKeyCode.getText().toString();
            if (TextUtils.isEmpty(keycode)) {
                DialogHelper.showConfirmDialog(getActivity(), "请填写您的验证码", null);
            } else if (mobile.equals(preferences.getString("user_mobile_regist_mobile")) && keycode.equals(preferences.getString("user_mobile_regist_identifyCode"))) {
                loginByMobile();
            } else {
                DialogHelper.showConfirmDialog(getActivity(), "验证码无效，请重新输入", null);
            }
        }
    }

    private void loginByMobile() {
        ScreenUtil.hideSoftInput(getActivity());
        String mobile = mUserMobile.getText().toString();
        int length = mobile.length();
        password = mobile.substring(length - 6, length);
        // Without a network only a toast is shown. Otherwise the progress dialog appears before
        // the request so it covers the whole call.
        if (!CommonUtils.isNetworkAvailable(getActivity())) {
            CommonUtils.showToast(getActivity(), getActivity().getString(R.string.toast_msg_no_network));
        } else {
            showProgress();
            ApiClient.createService("http://account.example/user", UserAccountService.class).quickLogin(
                ApiParamBuilder.buildFindPasswordQuery(getActivity(), mobile), "003_011", new UserFastAccessLoginCallback(this));
        }


    }

    /**
     * Applies the same number checks as attemptLogin and the same network check. The code button
     * is made unclickable before the request, so further taps cannot send again while it is in
     * flight.
     */
    private void sendVerifyCode() {
        if (getActivity() == null) return;
        final String mobile = mUserMobile.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            DialogHelper.showConfirmDialog(getActivity(), "请填写您的手机号", null);
        } else if (!CommonUtils.isMobileNumber(mobile)) {
            DialogHelper.showConfirmDialog(getActivity(), "请输入正确的手机号码", null);
        } else {
            if (!CommonUtils.isNetworkAvailable(getActivity())) {
                CommonUtils.showToast(getActivity(), getActivity().getString(R.string.toast_msg_no_network));
            } else {
                changeButtonState(false);

                ApiClient.createService("http://sms.example/mobile", UserAccountService.class).sendVerifyCode("003_011",
                    ApiParamBuilder.buildResetCodeQuery(mobile, String.valueOf(verifyCode)), new IdentifyCodeCallback(this, mobile));
            }
        }
    }

    Handler countdownHandler = new IdentifyCodeCountdownHandler(this);
    /**
     * Starting value of the countdown shared with IdentifyCodeCountdownHandler.
     */
    int countdown = 60;

    /**
     * Only clickability changes; the button's look is left as it is.
     */
    void changeButtonState(boolean enabled) {
        getMobileIdentifyCode.setClickable(enabled);
    }

    void onLoginSuccess(UserProfile profile) {
        // If the session refuses the login, a toast is shown and no sync or navigation happens.
        if(!AccountSession.getInstance(getActivity()).login(mobile,password,profile)) {
            CommonUtils.showToast(getActivity(), "登录失败，请重试");
            return;
        }
        EducationApplication.currentUid=profile.getUid();
        FavoriteHelper.uploadLocalFavorites(getActivity(), profile.getUid());
        HistoryManager.syncHistory(getActivity(), profile.getUid());
        // With foregroundId -1 the password activity is started, and the host activity returns
        // RESULT_OK with its own intent and finishes. Otherwise the host must be a BaseActivity2,
        // which swaps the password fragment into that container.
        if (foregroundId == -1) {
            Intent intent = new Intent(getActivity(), UserFastAccessPasswordActivity.class);
            intent.putExtra("uid", "" + profile.getUid());
            startActivity(intent);
            getActivity().setResult(Activity.RESULT_OK, getActivity().getIntent());
            getActivity().finish();
        } else {
            ((BaseActivity2) getActivity()).replaceFragment(foregroundId, UserFastAccessPasswordFragment.newInstance(foregroundId, "" + profile.getUid()));
        }
    }

    @Override
    public void onDestroyView() {
        // Removing pending message 1 stops the countdown from firing after this fragment's view is
        // gone.
        countdownHandler.removeMessages(1);
        super.onDestroyView();
    }
}
