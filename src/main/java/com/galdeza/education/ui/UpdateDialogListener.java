/*
 * Button callbacks for the update dialog that VersionCheckAction creates. Both buttons dismiss the
 * dialog stored on MainActivity, and the right button also starts downloading the APK from
 * UpdateChecker.apkUrl.
 */
package com.galdeza.education.ui;

import com.galdeza.education.util.CommonUtils;
import com.galdeza.education.util.DialogHelper;
import com.galdeza.education.util.UpdateChecker;

class UpdateDialogListener implements DialogHelper.ButtonsCallback{
    final VersionCheckAction owner;

    UpdateDialogListener(VersionCheckAction owner) {
        this.owner = owner;
    }

    @Override
    public void onLeftClick() {
        this.owner.activity.dialog.dismiss();
    }

    @Override
    public void onRightClick() {
        this.owner.activity.dialog.dismiss();
        CommonUtils.downloadApk(this.owner.activity, UpdateChecker.apkUrl);
    }
}
