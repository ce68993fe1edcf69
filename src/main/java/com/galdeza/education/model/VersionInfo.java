/*
 * Read-only update description: an int versionCode, which compares numerically, plus versionName,
 * updateContent, updateTip and channelApk strings; nothing here sets or checks them.
 */
package com.galdeza.education.model;

public class VersionInfo {
    private int versionCode;
    private String versionName;
    private String updateContent;
    private String updateTip;
    private String channelApk;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public String getUpdateTip() {
        return updateTip;
    }

    public String getChannelApk() {
        return channelApk;
    }
}
