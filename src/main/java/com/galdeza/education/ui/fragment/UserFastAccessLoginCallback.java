/*
 * Handles the reply to a fast-access login. An error code of "0" shows a success toast and passes
 * the profile to onLoginSuccess. Any other reply goes to CommonUtils.showErrorMessage, and a
 * network failure shows the load-failure string.
 */
package com.galdeza.education.ui.fragment;

import com.galdeza.education.R;
import com.galdeza.education.model.UserProfile;
import com.galdeza.education.util.CommonUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class UserFastAccessLoginCallback implements Callback<UserProfile> {
    final UserFastAccessFragment fragment;

    UserFastAccessLoginCallback(UserFastAccessFragment userFastAccessFragment) {
        this.fragment = userFastAccessFragment;
    }

    /**
     * Successful HTTP response.
     */
    @Override
    public void success(UserProfile userProfile, Response response) {
        onLoginResult(userProfile, response);
    }

    public void onLoginResult(UserProfile result, Response response) {
        if (result != null && result.getErrorCode().equals("0")) {
            CommonUtils.showToast(fragment.getActivity(), "登录成功");
            fragment.onLoginSuccess(result);
        } else {
            CommonUtils.showErrorMessage(fragment.getActivity(), result);
        }
        // hideProgress runs after both branches, so the progress indicator is cleared whatever the
        // server answered.
        fragment.hideProgress();
    }

    /**
     * Unsuccessful HTTP response due to network failure, non-2XX status code, or unexpected
     * exception.
     */
    @Override
    public void failure(RetrofitError error) {
        // The activity check guards the getString lookup; hideProgress still runs when the
        // fragment is detached.
        if (fragment.getActivity() != null) {
            CommonUtils.showToast(fragment.getActivity(), fragment.getActivity().getString(R.string.toast_msg_load_fail));
        }
        fragment.hideProgress();
    }
}
