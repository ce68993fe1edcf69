/*
 * Sends app-start and playback statistics through StatsApi; each call builds a client for its own
 * host and passes a callback that only logs the outcome. Helpers prepare values before they are
 * sent: nullToEmpty turns null into "", urlEncode UTF-8 encodes text, and getVersionName falls
 * back to a fixed name. sendStartStats also makes sure a device uuid exists in preferences and
 * hands it to AppConstants before reporting. isAppInForeground stands apart and only queries
 * ActivityManager.
 */
package com.galdeza.education.util;

import com.orhanobut.logger.Logger;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.galdeza.education.AppConstants;
import com.galdeza.education.api.ApiClient;
import com.galdeza.education.api.StatsApi;
import com.galdeza.education.application.EducationApplication;

import java.net.URLEncoder;
import java.util.List;

public class StatsUtils {
    public static String nullToEmpty(String str) {
        try {
            if (TextUtils.isEmpty(str)) {
                str = "";
            }
        } catch (Exception e) {
            str = "";
        }
        return str;
    }

    public static String urlEncode(String str) {
        // Returns "" for null or empty input, and also when encoding throws, because s then keeps
        // its initial value.
        String s = "";
        try {
            if (TextUtils.isEmpty(str)) {
                s = "";
            } else {
                s = URLEncoder.encode(str, "UTF-8");
            }
        } catch (Exception e) {

        }
        return s;
    }

    public static String getChannel(Context context) {
        return ChannelUtil.getChannelName(context);
    }

    public static String getVersionName(Context context) {
        // This value is returned when the package info cannot be read or has no version name.
        String versionName = "1.0.1";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            if (packageInfo.versionName != null
                    && packageInfo.versionName.length() > 0)
                versionName = packageInfo.versionName;
        } catch (Exception e) {
            Logger.e("VersionInfo", "Exception", e);
        }

        return versionName;
    }

    public static void sendStartStats(Context context, String versionName, String androidId) {
        // resolveUuidTime returns 0 when a uuid was already stored, and in that case the current
        // time is sent instead.
        long lastUuidTime = resolveUuidTime(context);
        ApiClient.create("http://app.sta.example",StatsApi.class).probeApp("3.3", AppConstants.APP_ID,lastUuidTime == 0 ? System.currentTimeMillis() : lastUuidTime,getChannel(context),"003_hdedu","hdedu",AppUtils.getVersionCode(context),versionName,StatsUtils.urlEncode(androidId),EducationApplication.currentUid,"a",new ProbeAppCallback());
    }

    /**
     * On the first run this creates a uuid of the form "<millis>_<generated part>", stores it in
     * preferences and returns those millis; later runs return 0. Both paths pass the stored uuid
     * to AppConstants.saveUuid, so it is set again on every start report.
     */
    private static long resolveUuidTime(Context context) {
        long time = 0;
        PreferenceHelper mPreferenceHelper = PreferenceHelper.getInstance(context);
        String uuidStr = mPreferenceHelper.getString("uuid");
        long now = System.currentTimeMillis();
        if (TextUtils.isEmpty(uuidStr)) {
            time = now;
            uuidStr = String.valueOf(now).concat("_").concat(UuidGenerator.generate());
            mPreferenceHelper.putString("uuid", uuidStr);
            AppConstants.saveUuid(context, uuidStr);
        } else {
            AppConstants.saveUuid(context, uuidStr);
        }
        return time;
    }

    public static void sendMediaDurStats(Context context, String vid, String url, int dur, String lid) {
        ApiClient.create("http://playerdur.sta.example",StatsApi.class).probeMediaDur("1.1", AppConstants.APP_ID,"hdedu","vitamio",vid,lid,url,EducationApplication.currentUid,dur,"a",new ProbeMediaDurCallback());
    }

    public static void sendMediaErrorStats(Context context, String vid, String url, String errcode, int errid) {
        // The error code is URL-encoded before sending, while the media url is sent as given.
        ApiClient.create("http://playerexp.sta.example",StatsApi.class).probeMediaError("1.0", AppConstants.APP_ID,"hdedu","vitamio",vid,urlEncode(errcode),url, EducationApplication.currentUid,errid,"a",AppUtils.getVersionCode(context),new ProbeMediaErrorCallback());
    }

    public static void sendMediaStats(Context context, String vid, String lid, String livetitle, String prdtitle, int prdid, String columnId, String columnTitle, String columnName,
                                      String channel, String url) {
        // nullToEmpty below keeps the optional text fields from being sent as null; prdid and the
        // channel argument are passed through unchanged.
        Long time = System.currentTimeMillis();
        ApiClient.create("http://play.sta.example",StatsApi.class).probeMedia("3.3", AppConstants.APP_ID,time,getChannel(context),"003_hdedu","hdedu",AppUtils.getVersionCode(context),
                EducationApplication.currentTab,"vitamio",channel,StatsUtils.nullToEmpty(vid),StatsUtils.nullToEmpty(lid),EducationApplication.currentUid,StatsUtils.nullToEmpty(livetitle),
                StatsUtils.nullToEmpty(prdtitle),prdid,"examplecorp","",StatsUtils.nullToEmpty(columnId),StatsUtils.nullToEmpty(columnTitle),StatsUtils.nullToEmpty(columnName),"a",StatsUtils.nullToEmpty(url),
                new ProbeMediaCallback());
    }

    /**
     * APP是否在前台还是后台
     */
    public static boolean isAppInForeground(Context mContext) {
        ActivityManager activityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = mContext.getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
                .getRunningAppProcesses();
        // A null process list is treated as running in the background.
        if (appProcesses == null)
            return false;
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The name of the process that this object is associated with.
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance
                    == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }
}
