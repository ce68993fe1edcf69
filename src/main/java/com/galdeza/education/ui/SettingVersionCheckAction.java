/*
 * Receives the latest VersionInfo as an Rx action. It either shows an up-to-date toast or opens an
 * update dialog whose buttons SettingUpdateDialogListener handles.
 */
package com.galdeza.education.ui;

import android.text.TextUtils;

import com.galdeza.education.model.VersionInfo;
import com.galdeza.education.util.AppUtils;
import com.galdeza.education.util.CommonUtils;
import com.galdeza.education.util.DialogHelper;
import com.galdeza.education.util.UpdateChecker;

import rx.functions.Action1;

final class SettingVersionCheckAction implements Action1<VersionInfo> {
    final SettingActivity activity;

    SettingVersionCheckAction(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    public void call(VersionInfo versionInfo) {
        checkVersion(versionInfo);
    }

    public void checkVersion(VersionInfo versionInfo) {
        // An update is offered only when the info is non-null, an APK URL is set and the server's
        // version code is higher than the installed one. For example, installed 12 and server 12
        // gives the up-to-date toast.
        if (versionInfo == null || TextUtils.isEmpty(UpdateChecker.apkUrl) || versionInfo.getVersionCode() <= AppUtils.getVersionCode(activity)) {
            CommonUtils.showToast(activity, "当前已是最新版本");
        } else {
            // The dialog is kept on the activity so the listener can dismiss it later.
            activity.confirmDialog = DialogHelper.showUpdateDialog(activity, "取消", "安装", "发现新版本V".concat(versionInfo.getVersionName()), versionInfo.getUpdateContent(), new SettingUpdateDialogListener(this));
        }
    }
}
