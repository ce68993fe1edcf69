/*
 * Answers the two-button dialog on the barcode screen. The left button only closes the screen. The
 * right button opens the system app-management settings and then closes the screen.
 */
package com.galdeza.education.ui;

import android.content.Intent;

import com.galdeza.education.util.DialogHelper;

class BarcodePermissionHandler implements DialogHelper.ButtonsCallback {
  final BarcodeActivity activity;

  BarcodePermissionHandler(BarcodeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onLeftClick() {
    activity.finish();
  }

  @Override
  public void onRightClick() {
    Intent intent = new Intent("android.settings.MANAGE_APPLICATIONS_SETTINGS");
    activity.startActivity(intent);
    activity.finish();
  }
}
