/*
 * Reads the label and the version code of the running app's own package from the package manager.
 */
package com.galdeza.education.util;

import android.content.Context;
import android.content.pm.PackageManager;

/** The installed app's name and version code. */
public class AppUtils {

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /** 0 when the package can't be read. */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Reached only if the app's own package isn't found, so callers get 0 rather than an
            // exception.
            return 0;
        }
    }
}
