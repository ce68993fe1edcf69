/*
 * Handles the answer to a verification-code request from RegisterByMobileFragment. Only errorCode
 * "0" saves the code and typed mobile number to the fragment's preferences and sends message 1 to
 * its handler. Any other code, or a failed request whose view still exists, re-enables the verify
 * button and shows a toast.
 */
package com.galdeza.education.ui.fragment;

import com.galdeza.education.model.ErrorMessage;
import com.galdeza.education.util.CommonUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class RegisterByMobileIdentifyCodeCallback implements Callback {
    final RegisterByMobileFragment fragment;

    RegisterByMobileIdentifyCodeCallback(RegisterByMobileFragment target) {
        fragment = target;
    }

    @Override
    public void failure(RetrofitError error) {
        // An answer that comes after the page was left finds its views unbound.
        if (fragment.getView() != null) {
            handleIdentifyCodeResult(null, null);
        }
    }

    @Override
    public void success(Object result, Response response) {
        handleIdentifyCodeResult((ErrorMessage) result, response);
    }

    public void handleIdentifyCodeResult(ErrorMessage errorMessage, Response response) {
        // A null message means the request failed and takes the generic failure toast.
        if (errorMessage != null) {
            if (errorMessage.getErrorCode().equals("0")) {
                CommonUtils.showToast(fragment.getActivity(), "\u9A8C\u8BC1\u7801\u5DF2\u53D1\u9001");
                fragment.preferences.putString("user_mobile_regist_identifyCode", "" + fragment.verifyCode);
                fragment.preferences.putString("user_mobile_regist_mobile", fragment.inputUserMobile.getText().toString());
                // Sent with no delay; the verify button stays as it is here, unlike both error
                // branches, which re-enable it.
                fragment.handler.sendEmptyMessage(1);
            } else {
                CommonUtils.showToast(fragment.getActivity(), errorMessage.getErrorMessage());
                fragment.setVerifyButtonEnabled(true);
            }
        } else {
            fragment.setVerifyButtonEnabled(true);
            CommonUtils.showToast(fragment.getActivity(), "\u83B7\u53D6\u9A8C\u8BC1\u7801\u5931\u8D25\uFF0C\u8BF7\u91CD\u65B0\u83B7\u53D6");
        }
        // Runs after every outcome so the progress dialog is closed whether the code was sent or
        // not.
        if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
            fragment.progressDialog.dismiss();
        }
    }
}
