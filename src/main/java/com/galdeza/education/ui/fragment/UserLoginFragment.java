/*
 * Starts sign-in two ways: attemptLogin sends the typed name and password to the login service,
 * and authorize hands one of three ShareSDK platforms to a listener. thirdPartyLogin decides which
 * name and password the session keeps when success runs. A progress dialog spans each request; it
 * is shown before the request and dismissed first in each callback. On success the session is
 * stored, favorites and history are synced, the account result goes to the host activity and the
 * activity finishes.
 */
package com.galdeza.education.ui.fragment;

import android.accounts.AccountManager;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.galdeza.education.R;
import com.galdeza.education.api.ApiClient;
import com.galdeza.education.api.UserAccountService;
import com.galdeza.education.application.EducationApplication;
import com.galdeza.education.auth.AccountAuthActivity;
import com.galdeza.education.auth.AccountSession;
import com.galdeza.education.model.UserProfile;
import com.galdeza.education.ui.base.BaseActivity;
import com.galdeza.education.ui.base.BaseLayoutFragment;
import com.galdeza.education.util.ApiParamBuilder;
import com.galdeza.education.util.CommonUtils;
import com.galdeza.education.util.DialogHelper;
import com.galdeza.education.util.FavoriteHelper;
import com.galdeza.education.util.HistoryManager;
import com.galdeza.education.util.ScreenUtil;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Sign-in by user name and password, or through QQ, WeChat or Weibo. Both kinds of sign-in answer
 * here as a UserProfile. Register and fast access replace this fragment in foregroundId.
 */
public class UserLoginFragment extends BaseLayoutFragment implements Callback<UserProfile> {

    @Bind(R.id.input_user_name) EditText inputUserName;
    @Bind(R.id.input_password) EditText inputPassword;
    /**
     * Created once in onActivityCreated and reused for every name-and-password login.
     */
    UserAccountService apiService;
    // Set by the platform listeners before their server call: the profile then comes from a
    // third-party sign-in, which has no password.
    boolean thirdPartyLogin = false;
    // Where the last platform sign-in ended: 1 started, 2/3 WeChat failed/cancelled, 4/5 QQ, 6/7 Weibo.
    int thirdPartyState = 0;
    /**
     * Stays -1 unless the arguments carry foreground_id; it is the container in which
     * forgot-password and register replace this fragment.
     */
    private int foregroundId = -1;
    /**
     * username and password keep the values of the last attemptLogin for success, which stores
     * them in the session when thirdPartyLogin is false.
     */
    private String username;
    private String password;
    private ProgressDialog progressDialog = null;

    public static UserLoginFragment newInstance(int foregroundId) {
        UserLoginFragment fragment = new UserLoginFragment();
        Bundle args = new Bundle();
        args.putInt("foreground_id", foregroundId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null && getArguments().containsKey("foreground_id")) {
            foregroundId = getArguments().getInt("foreground_id", -1);
        }
        apiService = ApiClient.createService(ApiClient.USER_URL, UserAccountService.class);
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getResources().getString(R.string.login_dialog));
    }

    // The login button and the three platform buttons.
    @OnClick({R.id.btn_login, R.id.login_qq, R.id.login_wechat, R.id.login_sina})
    void OnClick(View view) {
        // Only these four ids arrive here; any other id falls through every branch and nothing
        // happens.
        if (view.getId() == R.id.btn_login) {
            attemptLogin();
        } else if (view.getId() == R.id.login_qq) {
            authorize(QQ.NAME, new QqLoginListener(this));
        } else if (view.getId() == R.id.login_wechat) {
            authorize(Wechat.NAME, new WeChatLoginListener(this));
        } else if (view.getId() == R.id.login_sina) {
            authorize(SinaWeibo.NAME, new SinaLoginListener(this));
        }
    }

    @OnClick(R.id.forgot_password) void forgotPasswordClick() {
        // A forgotten password is reset through the SMS fast access, which then asks for a new one.
        ((BaseActivity) getActivity()).replaceFragment(foregroundId, UserFastAccessFragment.newInstance(foregroundId));
    }

    @OnClick(R.id.register) void registerClick() {
        ((BaseActivity) getActivity()).replaceFragment(foregroundId, RegisterByMobileFragment.newInstance());
    }

    private void authorize(String name, PlatformActionListener listener) {
        // Order matters: the dialog is up and thirdPartyState is 1 before showUser starts the
        // platform request, and the listener is set first so the platform's answer reaches it.
        showProgress();
        thirdPartyState = 1;
        Platform platform = ShareSDK.getPlatform(getActivity(), name);
        platform.setPlatformActionListener(listener);
        platform.showUser(null);
    }

    private void attemptLogin() {
        username = inputUserName.getText().toString();
        password = inputPassword.getText().toString();
        // Checks stop at the first failure: an empty name is reported before an empty password,
        // and when offline nothing is sent.
        if (TextUtils.isEmpty(username)) {
            DialogHelper.showConfirmDialog(getActivity(), "请填写您的用户名", null);
        } else if (TextUtils.isEmpty(password)) {
            DialogHelper.showConfirmDialog(getActivity(), "请填写您的密码", null);
        } else if (!CommonUtils.isNetworkAvailable(getActivity())) {
            CommonUtils.showToast(getActivity(), getActivity().getString(R.string.toast_msg_no_network));
        } else {
            ScreenUtil.hideSoftInput(getActivity());
            showProgress();
            // Cleared here so a profile returned for this request is stored under the typed name
            // and password, even after an earlier platform attempt set the flag.
            thirdPartyLogin = false;
            apiService.login(ApiParamBuilder.buildLoginQuery(getActivity(), username, password, ""), "003_011", this);
        }
    }

    private void showProgress() {
        // Only a dialog that exists and is hidden is shown; dismissProgress mirrors this, so
        // either one can run more than once in a row.
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void success(UserProfile profile, Response response) {
        // The dialog is dismissed before the getActivity check, so it does not stay up when the
        // fragment has been detached; a detached fragment then stops without touching the session.
        dismissProgress();
        if (getActivity() == null) return;
        // Only an error code of exactly "0" counts as success; a null profile or any other code
        // goes to showErrorMessage.
        if (profile != null && "0".equals(profile.getErrorCode())) {
            // A platform account has no password of its own here: it is kept under its user name.
            if (!AccountSession.getInstance(getActivity()).login(thirdPartyLogin ? profile.getUname() : username,
                    thirdPartyLogin ? "" : password, profile)) {
                // If the session fails to store, the user stays here, with no sync and no account
                // result.
                CommonUtils.showToast(getActivity(), "登录失败，请重试");
                return;
            }
            CommonUtils.showToast(getActivity(), "登录成功");
            EducationApplication.currentUid = profile.getUid();
            FavoriteHelper.uploadLocalFavorites(getActivity(), profile.getUid());
            HistoryManager.syncHistory(getActivity(), profile.getUid());
            // The account name and type go back through setAccountAuthenticatorResult, which needs
            // the host to be an AccountAuthActivity; any other host fails the cast.
            Bundle result = new Bundle();
            // For a platform sign-in, the account name is the profile's uname, the same name the
            // session stored above.
            result.putString(AccountManager.KEY_ACCOUNT_NAME, thirdPartyLogin ? profile.getUname() : username);
            result.putString(AccountManager.KEY_ACCOUNT_TYPE, getString(R.string.ACCOUNT_TYPE));
            ((AccountAuthActivity) getActivity()).setAccountAuthenticatorResult(result);
            getActivity().finish();
        } else {
            CommonUtils.showErrorMessage(getActivity(), profile);
        }
    }

    @Override
    public void failure(RetrofitError error) {
        // A request error only shows the load-failure toast; thirdPartyState and the typed fields
        // are left as they are.
        dismissProgress();
        if (getActivity() != null) {
            CommonUtils.showToast(getActivity(), getActivity().getString(R.string.toast_msg_load_fail));
        }
    }
}
