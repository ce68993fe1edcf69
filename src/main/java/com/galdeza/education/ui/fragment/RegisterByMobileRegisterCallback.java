/*
 * Handles the answer to a mobile registration request: errorCode "0" shows a toast and hands the
 * profile to the fragment's handleLoginResult, anything else goes to CommonUtils.showErrorMessage.
 */
package com.galdeza.education.ui.fragment;

import com.galdeza.education.model.UserProfile;
import com.galdeza.education.util.CommonUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class RegisterByMobileRegisterCallback implements Callback {
    final RegisterByMobileFragment fragment;

    RegisterByMobileRegisterCallback(RegisterByMobileFragment target) {
        fragment = target;
    }

    @Override
    public void failure(RetrofitError error) {
        // A failed request is routed through the same handler with a null profile, which takes the
        // error branch.
        handleRegisterResult(null, null);
    }

    @Override
    public void success(Object result, Response response) {
        handleRegisterResult((UserProfile) result, response);
    }

    public void handleRegisterResult(UserProfile profile, Response response) {
        if (profile != null && profile.getErrorCode().equals("0")) {
            CommonUtils.showToast(fragment.getActivity(), "\u6CE8\u518C\u6210\u529F");
            fragment.handleLoginResult(profile);
        } else {
            CommonUtils.showErrorMessage(fragment.getActivity(), profile);
        }
        // Dismissed after either branch so the dialog never stays up once the request has
        // answered.
        if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
            fragment.progressDialog.dismiss();
        }
    }
}
