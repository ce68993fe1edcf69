/*
 * Handles the reply to a password submission from the fast-access password fragment. An error code
 * of "0" shows the server's message and finishes the hosting activity. Any other reply is passed
 * to CommonUtils.showErrorMessage, and a network failure shows a fixed toast.
 */
package com.galdeza.education.ui.fragment;

import com.galdeza.education.model.ErrorMessage;
import com.galdeza.education.util.CommonUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class PasswordSubmitCallback implements Callback<ErrorMessage> {
    final UserFastAccessPasswordFragment fragment;

    PasswordSubmitCallback(UserFastAccessPasswordFragment userFastAccessPasswordFragment) {
        this.fragment = userFastAccessPasswordFragment;
    }

    /**
     * Successful HTTP response.
     */
    @Override
    public void success(ErrorMessage result, Response response) {
        onPasswordSubmitResult(result, response);
    }

    public void onPasswordSubmitResult(ErrorMessage result, retrofit.client.Response response) {
        if (result != null && result.getErrorCode().equals("0")) {
            // The server's message is shown even on success, before the activity closes.
            CommonUtils.showToast(fragment.getActivity(), result.getErrorMessage());
            fragment.getActivity().finish();
        } else {
            // With a null result the fallback text is empty. Otherwise the fallback is the server
            // message after a fixed submit-failed prefix, and showErrorMessage also receives the
            // result itself.
            CommonUtils.showErrorMessage(fragment.getActivity(), result, result == null ? "" : "提交失败:" + result.getErrorMessage());
        }
    }

    /**
     * Unsuccessful HTTP response due to network failure, non-2XX status code, or unexpected
     * exception.
     */
    @Override
    public void failure(RetrofitError error) {
        CommonUtils.showToast(fragment.getActivity(), "提交失败");
    }
}
