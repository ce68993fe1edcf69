/*
 * Handles taps in the personal-info popup. A showing popup is always dismissed first. The button
 * id then starts a camera capture, a gallery pick or a gender update, and the update's result
 * returns to the activity as its callback. Other ids stop after the dismiss.
 */
package com.galdeza.education.ui;

import android.view.View;

import com.galdeza.education.R;
import com.galdeza.education.util.ApiParamBuilder;

class AvatarOptionClickListener implements View.OnClickListener {
  final UserPersonalActivity activity;

  AvatarOptionClickListener(UserPersonalActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (activity.popupWindow != null && activity.popupWindow.isShowing()) {
      activity.popupWindow.dismiss();
    }
    switch (v.getId()) {
      case R.id.btn_take_photo:
        activity.capturePhoto();
        break;
      case R.id.btn_pick_photo:
        activity.pickFromGallery();
        break;

      case R.id.btn_man:
        // The shown label is set before the request is sent, so it changes even if the server call
        // later fails. The request sends the code "m" with the user id as a string.
        activity.gender = "男";
        activity.userApi.updateUserInfo(
            ApiParamBuilder.buildUserValueQuery("gender", String.valueOf(activity.userId), "m"), activity);
        break;

      case R.id.btn_feman:
        // Same flow as the male button, with its own label and the code "f".
        activity.gender = "女";
        activity.userApi.updateUserInfo(
            ApiParamBuilder.buildUserValueQuery("gender", String.valueOf(activity.userId), "f"), activity);
        break;
    }
  }
}
