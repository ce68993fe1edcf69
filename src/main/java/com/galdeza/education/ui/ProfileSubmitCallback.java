/*
 * Handles the profile submit response. Error code "0" saves the returned UserProfile to
 * AccountSession and closes the screen. Any other reply shows the server's message. A network
 * failure shows a fixed toast only when ToastUtils2 reports a connection.
 */
package com.galdeza.education.ui;

import com.galdeza.education.auth.AccountSession;
import com.galdeza.education.model.UserProfile;
import com.galdeza.education.util.CommonUtils;
import com.galdeza.education.util.ToastUtils2;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class ProfileSubmitCallback implements Callback {
  final UserPersonalEditActivity activity;

  ProfileSubmitCallback(UserPersonalEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public void success(Object obj, Response response) {
    handleSubmitResult((UserProfile) obj, response);
  }

  @Override
  public void failure(RetrofitError error) {
    // When checkNetworkConnected returns false, this method shows no submit toast.
    if (ToastUtils2.checkNetworkConnected(activity))
      CommonUtils.showToast(activity, "提交失败！");
  }

  public void handleSubmitResult(UserProfile profile, Response response) {
    if (profile != null && profile.getErrorCode().equals("0")) {
      AccountSession.getInstance(activity).saveProfile(profile);
      activity.finish();
    } else {
      // A null body falls back to the fixed failure text.
      CommonUtils.showToast(activity, profile != null ? profile.getErrorMessage() : "提交失败！");
    }
  }
}
