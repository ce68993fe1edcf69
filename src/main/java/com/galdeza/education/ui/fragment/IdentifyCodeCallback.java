/*
 * Handles the reply to a request for a mobile verification code from the fast-access fragment. On
 * an error code of "0" it stores the fragment's verifyCode and the mobile number in the fragment's
 * preferences, then starts the countdown by sending message 1 to countdownHandler. A different
 * code, a null body or a network failure shows a toast and re-enables the request button through
 * changeButtonState(true).
 */
package com.galdeza.education.ui.fragment;

import com.galdeza.education.model.ErrorMessage;
import com.galdeza.education.util.CommonUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class IdentifyCodeCallback implements Callback<ErrorMessage> {
    final UserFastAccessFragment fragment;

    /**
     * The number the code was requested for; it is saved next to the code on success.
     */
    final String mobile;

    IdentifyCodeCallback(UserFastAccessFragment userFastAccessFragment, String mobile) {
        this.fragment = userFastAccessFragment;
        this.mobile = mobile;
    }

    /**
     * Successful HTTP response.
     */
    @Override
    public void success(ErrorMessage identifyCode, Response response) {
        onIdentifyCodeResult(identifyCode, response);
    }

    public void onIdentifyCodeResult(ErrorMessage result, retrofit.client.Response response) {
        if (result != null) {
            // The null check comes before equals, so a missing error code is treated as a failure
            // rather than compared.
            if (result.getErrorCode() != null && result.getErrorCode().equals("0")) {
                CommonUtils.showToast(fragment.getActivity(), "验证码已发送");
                // Concatenating with an empty string stores verifyCode as text, whatever its type.
                fragment.preferences.putString("user_mobile_regist_identifyCode", "" + fragment.verifyCode);
                fragment.preferences.putString("user_mobile_regist_mobile", mobile);
                // Message 1 is the what value IdentifyCodeCountdownHandler reacts to; it starts
                // the one-second ticks.
                fragment.countdownHandler.sendEmptyMessage(1);
            } else {
                CommonUtils.showToast(fragment.getActivity(), result.getErrorMessage());
                // Re-enabling the button lets the user ask for a code again right away.
                fragment.changeButtonState(true);
            }
        } else {
            fragment.changeButtonState(true);
            CommonUtils.showToast(fragment.getActivity(), "获取验证码失败，请重新获取");
        }
    }

    /**
     * Unsuccessful HTTP response due to network failure, non-2XX status code, or unexpected
     * exception.
     */
    @Override
    public void failure(RetrofitError error) {
        fragment.changeButtonState(true);
        CommonUtils.showToast(fragment.getActivity(), "获取验证码失败，请重新获取");
    }
}
