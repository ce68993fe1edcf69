/*
 * Handles the avatar upload response. A reply with error code "0" carries the new icon path in its
 * message field. That path replaces row 0 of the personal list, refreshes the adapter when it is
 * present, and is stored in AccountSession. Every outcome, including a network failure, ends by
 * deleting the temporary files.
 */
package com.galdeza.education.ui;

import com.galdeza.education.auth.AccountSession;
import com.galdeza.education.model.ErrorMessage;
import com.galdeza.education.model.PersonalContent;
import com.galdeza.education.util.CommonUtils;
import com.galdeza.education.util.ToastUtils;

import java.io.File;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class AvatarUploadCallback implements Callback {
  final AvatarPickActivity activity;
  final File file;

  AvatarUploadCallback(AvatarPickActivity activity, File file) {
    this.activity = activity;
    this.file = file;
  }

  @Override
  public void success(Object obj, Response response) {
    handleUploadResult((ErrorMessage) obj, response);
  }

  @Override
  public void failure(RetrofitError error) {
    // A failure shows a fixed message and then the Retrofit error text.
    activity.deleteTempFiles(file);
    CommonUtils.showToast(activity, "上传头像失败!");

    ToastUtils.showLongToast(error.getMessage());

  }

  public void handleUploadResult(ErrorMessage errorMessage, Response response) {
    // A null body or any code other than "0" takes the failure branch.
    if (errorMessage != null
        && errorMessage.getErrorCode().equals("0")) {
      AccountSession accountSession = AccountSession
          .getInstance(activity);
      String iconPath = errorMessage.getErrorMessage();
      // Overwrites index 0, so personalContents must be non-null and must hold the avatar row
      // first.
      activity.personalContents.set(0, new PersonalContent("A", 0,
          "头像", iconPath));
      if (activity.avatarAdapter != null)
        activity.avatarAdapter
            .replaceItems(activity.personalContents);
      CommonUtils.showToast(activity, "上传头像成功!");
      accountSession.setAvatar(iconPath);
    } else {
      CommonUtils.showToast(activity, "上传头像失败!");
    }
    activity.deleteTempFiles(file);
  }
}
