/*
 * Handles the update dialog opened by SettingVersionCheckAction, reaching the activity through
 * that owner. Cancel closes the dialog; install closes it and downloads the APK at
 * UpdateChecker.apkUrl.
 */
package com.galdeza.education.ui;

import com.galdeza.education.util.CommonUtils;
import com.galdeza.education.util.DialogHelper;
import com.galdeza.education.util.UpdateChecker;

final class SettingUpdateDialogListener implements DialogHelper.ButtonsCallback {
    final SettingVersionCheckAction owner;

    SettingUpdateDialogListener(SettingVersionCheckAction settingVersionCheckAction) {
        this.owner = settingVersionCheckAction;
    }

    @Override
    public void onLeftClick() {
        owner.activity.confirmDialog.dismiss();
    }

    @Override
    public void onRightClick() {
        owner.activity.confirmDialog.dismiss();
        CommonUtils.downloadApk(owner.activity, UpdateChecker.apkUrl);
    }
}
