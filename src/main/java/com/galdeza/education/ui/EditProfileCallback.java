/*
 * Handles the response to a profile edit request. On success the parsed ErrorMessage goes to the
 * activity's onVerifyCodeResult. A network failure only asks ToastUtils2 to check connectivity.
 */
package com.galdeza.education.ui;

import com.galdeza.education.model.ErrorMessage;
import com.galdeza.education.util.ToastUtils2;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class EditProfileCallback implements Callback {
  final UserPersonalEditActivity activity;

  EditProfileCallback(UserPersonalEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public void success(Object obj, Response response) {
    handleEditResult((ErrorMessage) obj, response);
  }

  @Override
  public void failure(RetrofitError error) {
    ToastUtils2.checkNetworkConnected(activity);
  }

  /**
   * Only the body is passed on. The Response is not read, and any error code is left for the
   * activity to judge.
   */
  public void handleEditResult(ErrorMessage errorMessage, Response response) {
    activity.onVerifyCodeResult(errorMessage);
  }
}
