/*
 * A background thread that asks the server for the next splash ad, sending the app key, start
 * place, device id, network kind and OS details as query parameters. The answer is written to
 * splash.json under basePath and passed on through FileDownloadCallback. It must start after
 * AdUrlConfig.init, because the save path is taken from basePath when the thread is constructed.
 */
package com.belvaren.download;

import android.content.Context;
import android.os.Build;

import com.belvaren.ad.cache.AdPlaceIds;
import com.belvaren.ad.cache.CallLogChecker;
import com.galdeza.education.AppConstants;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;

/**
 * Sends the device's details with the request for the next splash ad, whose answer is saved to
 * savePath; FileDownloadCallback then hands that file to AdUrlConfig.load. Without a start place
 * id there is nothing to ask for.
 */
public class DeviceMetaUploader extends Thread {

    final Context context;
    final String apiKey;
    final String savePath;

    public DeviceMetaUploader(Context context, String apiKey) {
        this.context = context;
        this.apiKey = apiKey;
        // Fixed at construction, so basePath must already be set or the path begins with "null".
        this.savePath = AppPaths.basePath + "splash.json";
    }

    @Override
    public void run() {
        String placeId = AdPlaceIds.getStartPlaceId(context);
        // The start place comes from the place prefetch; before that finishes there is nothing to
        // request and the thread simply ends.
        if (placeId == null) {
            return;
        }
        RequestParams meta = new RequestParams();
        meta.addQueryStringParameter("appid", apiKey);
        meta.addQueryStringParameter("place_id", placeId);
        // Still null when the device has not registered yet.
        meta.addQueryStringParameter("device_id", AppPaths.getDeviceId(context));
        meta.addQueryStringParameter("network", CallLogChecker.getNetworkType(context));
        meta.addQueryStringParameter("model", Build.MODEL);
        meta.addQueryStringParameter("os_version", Build.VERSION.RELEASE);
        new HttpUtils().download(AppConstants.backendUrl("http://203.0.113.10/pull/splash"), savePath, meta,
                false, false, new FileDownloadCallback(this));
    }
}
