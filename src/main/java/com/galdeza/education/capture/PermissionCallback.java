/*
 * Handles the buttons of the camera-permission dialog that surfaceCreated shows when the camera
 * cannot be opened. Both buttons finish the Activity held as capture.context. The right button
 * first opens the system's application-management settings screen.
 */
package com.galdeza.education.capture;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import com.galdeza.education.util.DialogHelper;

/**
 *
 * 权限回调
 *
 */
class PermissionCallback
 implements DialogHelper.ButtonsCallback {

    final CameraCapture capture;

    PermissionCallback(CameraCapture capture) {
        this.capture = capture;
    }

    //cancel点击事件
    public void onLeftClick() {
        ((Activity)this.capture.context).finish();
    }

    //去设置点击事件
    public void onRightClick() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
        this.capture.context.startActivity(intent);
        ((Activity)this.capture.context).finish();
    }

}
