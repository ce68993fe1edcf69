/*
 * Static holder for the SDK's file locations and a few AdPrefs values. basePath and CACHE_DIR stay
 * null until AdUrlConfig.init fills them, so path-building callers must run after init. Every
 * other method reads or writes one key in AdPrefs.
 */
package com.belvaren.download;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.belvaren.galdeza.ad.AdPrefs;

import java.io.File;

/**
 * Where the SDK keeps its files (basePath, given to AdUrlConfig.init, and CACHE_DIR under it) and
 * the few values it keeps in AdPrefs: the device id, the cached splash ad and whether an ad's call
 * is going on.
 */
public class AppPaths {

    /**
     * Joined directly to file names, so it must end with a separator, as init assumes when it
     * appends "cache/".
     */
    public static String basePath;
    public static String CACHE_DIR;

    public static String getDeviceId(Context context) {
        AdPrefs prefs = AdPrefs.getInstance(context);
        // The contains check yields null for a device that has not yet been given an id.
        return prefs.contains("ad_device_id") ? prefs.getString("ad_device_id") : null;
    }

    /** An empty id is not saved. */
    public static boolean setDeviceId(Context context, String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            return false;
        }
        AdPrefs.getInstance(context).putString("ad_device_id", deviceId);
        return true;
    }

    /**
     * The splash ad saved for placeId, or null when there is none or its image (local_path) is not
     * on disk yet.
     */
    public static JSONObject getSplashAd(Context context, String placeId) {
        String saved = AdPrefs.getInstance(context).getString("ad_splash_" + placeId);
        JSONObject ad = TextUtils.isEmpty(saved) ? null : JSONObject.parseObject(saved);
        // The ad is saved before its image finishes downloading, so this stays null until the file
        // at local_path exists.
        return ad != null && new File(ad.getString("local_path")).exists() ? ad : null;
    }

    public static void setSplashAd(Context context, String placeId, JSONObject ad) {
        AdPrefs.getInstance(context).putString("ad_splash_" + placeId, ad.toJSONString());
    }

    public static boolean isCallPending(Context context) {
        // Stored as the text "true" or "false"; a key never written reads as not pending.
        return "true".equals(AdPrefs.getInstance(context).getString("ad_call_pending"));
    }

    public static void setCallPending(Context context, boolean pending) {
        AdPrefs.getInstance(context).putString("ad_call_pending", String.valueOf(pending));
    }
}
