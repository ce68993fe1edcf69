/*
 * Base screen for changing the user's avatar. A gallery pick or camera capture returns through
 * onActivityResult, and the image is prepared on a FileDownloadThread. AvatarImagePickListener
 * posts the outcome to uiHandler, UploadMessageHandler calls uploadAvatar, and
 * AvatarUploadCallback updates the list and deletes the temporary files. photoPath is shared
 * between capturePhoto, the result callback and deleteTempFiles, so a capture must set it before
 * its result arrives.
 */
package com.galdeza.education.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.galdeza.education.AppConstants;
import com.galdeza.education.api.ApiClient;
import com.galdeza.education.api.UserAccountService;
import com.galdeza.education.model.PersonalContent;
import com.galdeza.education.ui.adapter.PersonalAdapter;
import com.galdeza.education.ui.base.BaseActivity2;
import com.galdeza.education.util.FileDownloadThread;
import com.galdeza.education.util.FileLoader;

import java.io.File;
import java.util.List;

import retrofit.mime.TypedFile;

public abstract class AvatarPickActivity extends BaseActivity2 {

  /**
   * The request codes tell the two pickers apart in onActivityResult, and the message codes are
   * the what values AvatarImagePickListener posts and UploadMessageHandler checks.
   */
  static final int REQUEST_SELECT_PICTURE = 0x1001;
  static final int REQUEST_CAPTURE_PHOTO = 0x1002;
  static final int UPDATE_AVATAR_SUCCESS = 0x1003;
  static final int UPDATE_AVATAR_FAILED = 0x1004;
  /**
   * AvatarUploadCallback replaces index 0 of personalContents with the new avatar row and hands
   * the list to avatarAdapter when it is set.
   */
  public PersonalAdapter avatarAdapter;
  public List<PersonalContent> personalContents;
  public int userId;

  private String photoPath = "";
  /**
   * Created while the activity is constructed, so the handler is bound to the looper of that
   * thread.
   */
  Handler uiHandler = new UploadMessageHandler(this);


  /**
   * 从图库选取
   */
  public void pickFromGallery() {
    Intent intent = new Intent();
    intent.setType("image/*");
    intent.setAction(Intent.ACTION_GET_CONTENT);
    startActivityForResult(intent, REQUEST_SELECT_PICTURE);
  }

  /**
   * 拍照选取
   */
  public void capturePhoto() {
    // If createPhotoPath gives an empty path, no camera is launched and no error is shown.
    // EXTRA_OUTPUT makes the camera write to that file.
    photoPath = FileLoader.createPhotoPath(this);
    if (!TextUtils.isEmpty(photoPath)) {
      Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
      intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(photoPath)));
      startActivityForResult(intent, REQUEST_CAPTURE_PHOTO);
    }

  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Cancelled or failed results are ignored.
    if (resultCode == RESULT_OK) {
      switch (requestCode) {
        case REQUEST_SELECT_PICTURE:
          // A gallery result carries a content Uri that has to be turned into a file path. A
          // camera result uses the path stored before launch, because with EXTRA_OUTPUT the
          // returned intent may hold no data.
          processPickedImage(FileLoader.getPathFromUri(this, data.getData()));
          break;
        case REQUEST_CAPTURE_PHOTO:
          processPickedImage(photoPath);
          break;
      }
    }
  }

  private void processPickedImage(String incomingPath) {
    // The file is prepared on its own thread, and the result comes back only through the listener
    // and uiHandler.
    FileDownloadThread thread = new FileDownloadThread(this, incomingPath,
        new AvatarImagePickListener(this));
    thread.start();
  }

  public void uploadAvatar(File avatarFile) {

    UserAccountService uploadAvatar = ApiClient.createService("http://mobile.api.example/MobileService/json", UserAccountService.class);
    // The file is sent as a generic binary part. It is also handed to the callback so it can be
    // deleted whichever way the request ends.
    TypedFile typedFile = new TypedFile("application/octet-stream", avatarFile);
    uploadAvatar.uploadAvatar(typedFile, "a", String.valueOf(userId), AppConstants.uuid, new AvatarUploadCallback(this, avatarFile));
  }

  /**
   * Deletes the prepared upload file and the file at photoPath. File.delete returns false rather
   * than throwing when a file is missing.
   */
  void deleteTempFiles(File avatarFile) {
    avatarFile.delete();
    File tempPhoto = new File(photoPath);
    if (tempPhoto != null) {
      tempPhoto.delete();
    }
  }
}
