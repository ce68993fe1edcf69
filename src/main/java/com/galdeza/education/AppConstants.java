/*
 * Holds fixed request identifiers, mutable globals set while the app runs, and the galdeza.backend
 * redirect. backendUrl and backendHost read that system property on every call, so a value set
 * after start affects only addresses computed after that. commonParams is filled once in the
 * static block, and every reader shares that same map.
 */
package com.galdeza.education;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * App-wide constants and the few values the app sets while it runs (device uuid, the ad and
 * autoplay switches that the splash response sets).
 */
public class AppConstants {

    public static final String APP_ID = "003_hdedu";
    public static final String appKey = "hdedu";
    public static final String PLATFORM = "a";
    public static final String APP_CHANNEL = "hdedu";
    public static final String SPLASH_AD_ID = "splash";
    public static final String HOME_CID = "index";
    public static final String DETAIL_PARAM = "detail";
    public static final String NEARBY_PARAM = "nearby";
    public static final String CLASSIFICATION_PATH = "classification";
    public static final String userInfoType = "1";

    /** The query parameters that the app's requests share (as the search calls send them). */
    public static final Map<String, String> commonParams = new HashMap<>();
    static {
        // The values come from PLATFORM, appKey and APP_ID, so changing those constants changes
        // these parameters as well.
        commonParams.put("plat", PLATFORM);
        commonParams.put("app", appKey);
        commonParams.put("appId", APP_ID);
    }

    public static final String PROGRAM_TYPE = "vod";
    /** The type of the local program (a downloaded file), the only one that carries an mp4 path. */
    public static final String PROGRAM_TYPE_MP4 = "local";
    public static final String PROGRAM_TYPE_AD = "ad";
    /**
     * PROGRAM_TYPE_MP4, LOCAL_PROGRAM_TYPE and LOCAL_VIDEO_TYPE are all "local", so a comparison
     * against any of them matches the same programs.
     */
    public static final String LOCAL_PROGRAM_TYPE = "local";
    public static final String LOCAL_VIDEO_TYPE = "local";

    /** The device's uuid, set at start by StatsUtils. */
    public static String uuid = "";

    /** Set from the splash response. */
    public static boolean cutAd = true;
    public static boolean playAd = true;
    public static boolean playAuto = true;
    public static boolean videoPauseAd = true;

    /**
     * The address setting: the system property galdeza.backend (for example http://127.0.0.1:8089)
     * points every backend that the code names at that server, the original host kept as the first
     * path segment. Unset, the code's own addresses stand.
     */
    public static final String BACKEND = "galdeza.backend";

    public static String backendUrl(String url) {
        String backend = System.getProperty(BACKEND);
        if (backend == null || backend.isEmpty() || url == null) {
            return url;
        }
        int scheme = url.indexOf("://");
        String rest = scheme < 0 ? url : url.substring(scheme + 3);
        return backend.replaceAll("/+$", "") + "/" + rest;
    }

    /** The host of the setting, for what is not HTTP (the chat server); unset, the given host. */
    public static String backendHost(String host) {
        String backend = System.getProperty(BACKEND);
        if (backend == null || backend.isEmpty()) {
            return host;
        }
        // URI.create throws IllegalArgumentException on a malformed setting, and getHost returns
        // null when the setting carries no host.
        return java.net.URI.create(backend).getHost();
    }

    /**
     * Only keeps the value in memory, in uuid, for the life of the process.
     */
    public static void saveUuid(Context context, String value) {
        uuid = value;
    }
}
