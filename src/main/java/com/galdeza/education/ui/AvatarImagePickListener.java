/*
 * Relays the file loader's result to the avatar screen. A ready file is wrapped in a Message and
 * posted to the activity's uiHandler, which starts the upload. An error posts the failure code and
 * shows the loader's text.
 */
package com.galdeza.education.ui;

import android.os.Message;

import com.galdeza.education.util.FileLoader;
import com.galdeza.education.util.ToastUtils;

import java.io.File;

class AvatarImagePickListener implements FileLoader.FileLoadListener {
  final AvatarPickActivity activity;

  AvatarImagePickListener(AvatarPickActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFileReady(File file) {
    // Message.obtain takes a message from the pool. obj carries the File so UploadMessageHandler
    // can cast it back and upload it.
    Message uploadMessage = Message.obtain();
    uploadMessage.what = AvatarPickActivity.UPDATE_AVATAR_SUCCESS;
    uploadMessage.obj = file;
    activity.uiHandler.sendMessage(uploadMessage);
  }

  @Override
  public void onError(String errorInfo) {
    activity.uiHandler.sendEmptyMessage(AvatarPickActivity.UPDATE_AVATAR_FAILED);
    ToastUtils.showLongToast(errorInfo);
  }
}
