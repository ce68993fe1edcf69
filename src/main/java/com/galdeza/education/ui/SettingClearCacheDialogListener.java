/*
 * Handles the clear-cache dialog in SettingActivity. Left only closes it. Right deletes the
 * internal and external cache directories, sets cacheCleared, puts a row with the newly measured
 * size at cacheSizeIndex in both settingItems and the adapter, then closes the dialog.
 */
package com.galdeza.education.ui;

import com.galdeza.education.R;
import com.galdeza.education.model.SettingContent;
import com.galdeza.education.util.DialogHelper;
import com.galdeza.education.util.FileUtils;

final class SettingClearCacheDialogListener implements DialogHelper.ButtonsCallback {
    final SettingActivity activity;

    SettingClearCacheDialogListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onLeftClick() {
        activity.clearCacheDialog.dismiss();
    }

    @Override
    public void onRightClick() {
        FileUtils.deleteFile(activity.getCacheDir());
        FileUtils.deleteFile(activity.getExternalCacheDir());
        activity.cacheCleared = true;
        // Two separate SettingContent objects with the same values are built, one for the list and
        // one for the adapter.
        activity.settingItems.set(activity.cacheSizeIndex, new SettingContent("B", 3, "清除缓存", activity.getCacheSize(), R.drawable.ic_setting_clear));
        activity.settingAdapter.setItem(new SettingContent("B", 3, "清除缓存", activity.getCacheSize(), R.drawable.ic_setting_clear), activity.cacheSizeIndex);
        activity.clearCacheDialog.dismiss();
    }
}
