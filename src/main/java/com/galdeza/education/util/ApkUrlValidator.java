package com.galdeza.education.util;

import android.util.Log;

import com.galdeza.education.model.VersionInfo;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

import rx.functions.Func1;

/**
 * Checks that the APK URL answers with a successful status before the update is offered. It runs
 * on the background thread chosen in validateUpdate.
 */
final class ApkUrlValidator implements Func1<VersionInfo, VersionInfo> {
    @Override
    public VersionInfo call(VersionInfo t) {
        return validateUrl(t);
    }

    /**
     * Requests the static UpdateChecker.apkUrl, not a URL taken from t. Returns t on a 2xx
     * response. Returns null on any other status or an I/O error. A new client is built for every
     * call.
     */
    public VersionInfo validateUrl(VersionInfo t) {
        try {
            OkHttpClient httpClient = new OkHttpClient();
            Request request = new Request.Builder()
                    .url(UpdateChecker.apkUrl)
                    .build();
            Response response = httpClient.newCall(request).execute();
            if (response.isSuccessful()) {
                return t;
            } else {
                Log.e("EduApp", "更新地址无效.");
                return null;
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
