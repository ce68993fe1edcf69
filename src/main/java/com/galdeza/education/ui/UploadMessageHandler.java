/*
 * Handles AvatarPickActivity's upload messages on uiHandler's looper. A success message carries
 * the prepared File and starts uploadAvatar. A failure message shows a retry toast, and other
 * codes are ignored.
 */
package com.galdeza.education.ui;

import android.os.Handler;
import android.os.Message;

import com.galdeza.education.util.CommonUtils;

import java.io.File;

class UploadMessageHandler extends Handler {
  final AvatarPickActivity activity;

  UploadMessageHandler(AvatarPickActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {
    super.handleMessage(msg);
    if (msg.what == AvatarPickActivity.UPDATE_AVATAR_SUCCESS) {
      // The cast relies on AvatarImagePickListener putting a File in obj.
      File avatarFile = (File) msg.obj;
      activity.uploadAvatar(avatarFile);

    } else if (msg.what == AvatarPickActivity.UPDATE_AVATAR_FAILED) {
      CommonUtils.showToast(activity, "上传图片失败，请重试！");
    }
  }
}
