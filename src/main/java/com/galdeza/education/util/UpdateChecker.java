/*
 * Checks for an app update in two steps. checkUpdate keeps the context and callback in static
 * fields and requests version info. VersionCallback passes the answer to validateUpdate, which
 * builds the channel APK URL. ApkUrlValidator then tests that URL on a new thread, and the
 * callback gets the version, or null, on the main thread.
 */
package com.galdeza.education.util;

import android.content.Context;

import com.galdeza.education.api.ApiClient;
import com.galdeza.education.model.VersionInfo;

import java.io.IOException;

import retrofit.Callback;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 检查更新.
 */
public class UpdateChecker {

    private static Context context;
    static Action1<VersionInfo> updateCallback;
    public static String apkUrl;

    /**
     * 检查更新.
     *
     * @param ctx      上下文.
     * @param callback 回调函数.
     */
    public static void checkUpdate(final Context ctx, final Action1<VersionInfo> callback) {
        if (ctx == null) return;
        if (callback == null) return;
        // Because this state is static, a later call replaces the context and callback of a check
        // still in flight.
        context = ctx;
        updateCallback = callback;
        final Callback<VersionInfo> versionCheckCallback = new VersionCallback();
        ApiClient.getVersionService()
                .checkVersion(versionCheckCallback);
    }

    static void validateUpdate(VersionInfo version, Action1<VersionInfo> updateCallback) throws IOException {
        if (version == null) return;
        if (updateCallback == null) return;
        String channelName = ChannelUtil.getChannelName(context);
        // A channelApk ending in app_ and channel store1 give app_store1.apk. apkUrl is set before
        // subscribing because ApkUrlValidator reads it.
        apkUrl = version.getChannelApk().concat(channelName).concat(".apk");
        Observable
                .just(version)
                .map(new ApkUrlValidator())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(updateCallback);
    }


}
