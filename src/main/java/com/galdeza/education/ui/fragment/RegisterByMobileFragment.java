/*
 * Handles sign-up by phone in two requests. getMobileIdentifyCode checks the number, draws a code
 * of at least 100000 and sends it with the number to the SMS service. registerClick later checks
 * the typed number and code against the pair held in preferences, then registers with the number
 * and password. registerClick also stores mobile and password in fields that handleLoginResult
 * reads when it signs the new user in, so registerClick must run first. confirmExit and registered
 * decide whether Back leaves directly.
 */
package com.galdeza.education.ui.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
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
import com.galdeza.education.ui.WebViewActivity;
import com.galdeza.education.ui.base.BaseLayoutFragment;
import com.galdeza.education.util.ApiParamBuilder;
import com.galdeza.education.util.CommonUtils;
import com.galdeza.education.util.DialogHelper;
import com.galdeza.education.util.FavoriteHelper;
import com.galdeza.education.util.HistoryManager;
import com.galdeza.education.util.PreferenceHelper;
import com.galdeza.education.util.ScreenUtil;

import java.security.SecureRandom;

/**
 * Registers with a mobile number: the app makes a six-digit code, the server sends it by SMS, and
 * the number, the code typed back and a password register and sign in the user.
 */
public class RegisterByMobileFragment extends BaseLayoutFragment {

    /**
     * One shared SecureRandom serves every instance.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    @Bind(R.id.input_user_mobile) EditText inputUserMobile;
    @Bind(R.id.getmobile_identify_code) TextView getmobileIdentifyCode;
    @Bind(R.id.input_keycode) EditText inputKeycode;
    @Bind(R.id.input_password) EditText inputPassword;
    PreferenceHelper preferences;
    /**
     * Null until onActivityCreated creates it, yet both request paths call show on it.
     */
    ProgressDialog progressDialog = null;
    Dialog abandonDialog;
    // Set once the user has registered or chosen to give up: Back then leaves without asking.
    boolean registered = false;
    /**
     * Holds the code from the latest draw; 0 before any.
     */
    long verifyCode = 0;
    int countdownSeconds = 60;
    Handler handler = new RegisterByMobileCountdownHandler(this);
    /**
     * Set by registerClick and read by handleLoginResult for the sign-in.
     */
    private String mobile;
    private String password;

    public static RegisterByMobileFragment newInstance() {
        return new RegisterByMobileFragment();
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_register_by_mobile;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // registerClick reads the stored number and code from these preferences.
        preferences = PreferenceHelper.getInstance(getActivity());
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("请稍候...");
    }

    @OnClick(R.id.getmobile_identify_code) void getMobileIdentifyCode() {
        // A local copy, so asking for a code leaves the mobile field used at sign-in untouched.
        String mobile = inputUserMobile.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            DialogHelper.showConfirmDialog(getActivity(), "请填写您的手机号", null);
        } else if (!CommonUtils.isMobileNumber(mobile)) {
            DialogHelper.showConfirmDialog(getActivity(), "请输入正确的手机号码", null);
        } else if (!CommonUtils.isNetworkAvailable(getActivity())) {
            CommonUtils.showToast(getActivity(), getActivity().getString(R.string.toast_msg_no_network));
        } else {
            // six-digit verification code
            verifyCode = Math.round(RANDOM.nextDouble() * 1000000);
            while (verifyCode < 100000) {
                verifyCode = Math.round(RANDOM.nextDouble() * 1000000);
            }
            // Clicks on the code button are turned off before the request, so a second tap cannot
            // send another code; setVerifyButtonEnabled(true) turns them back on.
            setVerifyButtonEnabled(false);
            progressDialog.show();
            // The code travels as a decimal string inside the query.
            ApiClient.createService("http://sms.example/mobile", UserAccountService.class).sendVerifyCode("003_011",
                ApiParamBuilder.buildSendCodeQuery(mobile, String.valueOf(verifyCode)), new RegisterByMobileIdentifyCodeCallback(this));
        }
    }

    @OnClick(R.id.btn_register) void registerClick() {
        mobile = inputUserMobile.getText().toString();
        String keycode = inputKeycode.getText().toString();
        password = inputPassword.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            DialogHelper.showConfirmDialog(getActivity(), "请填写您的手机号", null);
        } else if (!CommonUtils.isMobileNumber(mobile)) {
            DialogHelper.showConfirmDialog(getActivity(), "请输入正确的手机号码", null);
        } else if (TextUtils.isEmpty(keycode)) {
            DialogHelper.showConfirmDialog(getActivity(), "请填写您的验证码", null);
        } else if (!mobile.equals(preferences.getString("user_mobile_regist_mobile"))
                || !keycode.equals(preferences.getString("user_mobile_regist_identifyCode"))) {
            DialogHelper.showConfirmDialog(getActivity(), "验证码无效，请重新输入", null);
        } else if (password.length() < 6) {
            DialogHelper.showConfirmDialog(getActivity(), "请填写6位以上的密码", null);
        } else if (!CommonUtils.isNetworkAvailable(getActivity())) {
            CommonUtils.showToast(getActivity(), getActivity().getString(R.string.toast_msg_no_network));
        } else {
            ScreenUtil.hideSoftInput(getActivity());
            progressDialog.show();
            // Only the number and the password go to register; the code was checked locally above.
            ApiClient.createService(ApiClient.USER_URL, UserAccountService.class).register(
                ApiParamBuilder.buildRegisterQuery(mobile, password), "003_011", new RegisterByMobileRegisterCallback(this));
        }
    }

    @OnClick(R.id.register_link) void linkClick() {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("title", "用户服务条款");
        // The agreement page address comes from resources, and the title extra names the page for
        // WebViewActivity.
        intent.setData(Uri.parse(getResources().getString(R.string.user_service_agreement_url)));
        startActivity(intent);
    }

    void setVerifyButtonEnabled(boolean enabled) {
        getmobileIdentifyCode.setClickable(enabled);
    }

    /**
     * The new user is signed in with the number and password just registered.
     */
    void handleLoginResult(UserProfile profile) {
        // If the session refuses the login, registered stays false, so confirmExit still asks
        // before leaving.
        if (!AccountSession.getInstance(getActivity()).login(mobile, password, profile)) {
            CommonUtils.showToast(getActivity(), "登录失败，请重试");
            return;
        }
        registered = true;
        // Favorites and history are synced for the new uid before the activity finishes.
        EducationApplication.currentUid = profile.getUid();
        FavoriteHelper.uploadLocalFavorites(getActivity(), profile.getUid());
        HistoryManager.syncHistory(getActivity(), profile.getUid());
        getActivity().finish();
    }

    /**
     * Whether Back may leave now. Once something is typed, the user is asked first; giving up
     * there goes back through RegisterByMobileConfirmListener.
     */
    public boolean confirmExit() {
        // The code field is not counted: with only a code typed, for example, Back leaves without
        // asking.
        if (registered || (inputUserMobile.getText().length() == 0 && inputPassword.getText().length() == 0)) {
            return true;
        }
        // The dialog is kept in abandonDialog, and returning false holds Back while it is up.
        abandonDialog = DialogHelper.showRegisterDialog(getActivity(), "放弃", "继续注册", "确定放弃注册吗？",
            new RegisterByMobileConfirmListener(this));
        return false;
    }

    @Override
    public void onDestroyView() {
        // Pending messages with what 1 are dropped before the view goes, so none are handled for a
        // destroyed view.
        handler.removeMessages(1);
        super.onDestroyView();
    }
}
