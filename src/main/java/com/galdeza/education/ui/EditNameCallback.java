/*
 * Handles the response to a profile edit request. On success the parsed ErrorMessage goes to the
 * activity's onBindEmailResult. A network failure only asks ToastUtils2 to check connectivity.
 */
package com.galdeza.education.ui;

import com.galdeza.education.model.ErrorMessage;
import com.galdeza.education.util.ToastUtils2;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class EditNameCallback implements Callback {
  final UserPersonalEditActivity activity;

  EditNameCallback(UserPersonalEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public void success(Object obj, Response response) {
    handleNameResult((ErrorMessage) obj, response);
  }

  @Override
  public void failure(RetrofitError error) {
    ToastUtils2.checkNetworkConnected(activity);
  }

  /**
   * Only the parsed body reaches the activity. The Response is not consulted.
   */
  public void handleNameResult(ErrorMessage result, Response response) {
    activity.onBindEmailResult(result);
  }
}
