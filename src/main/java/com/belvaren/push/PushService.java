/*
 * Does two jobs on start intents and keeps no state between them except the place id of the latest
 * push request. ACTION_START_PUSH stores "pushPlaceId" and starts an AdRequestThread whose
 * AdResponseHandler is given this service as its listener. onAdLoaded then turns the ad into a
 * notification whose tap opens AdDetailActivity for download ads and AdBrowser for the rest, and
 * records the showing. ACTION_DOWNLOAD, which AdDetailActivity sends, records the download,
 * fetches the APK with xUtils and records "downloaded" when it succeeds.
 */
package com.belvaren.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.alibaba.fastjson.JSONObject;
import com.belvaren.ad.cache.AdResponseHandler;
import com.belvaren.ad.cache.CallLogChecker;
import com.belvaren.download.AppPaths;
import com.belvaren.galdeza.ad.AdHelper;
import com.belvaren.galdeza.ad.AdListener;
import com.belvaren.galdeza.ad.AdRequestThread;
import com.belvaren.library.AdBrowser;
import com.galdeza.education.R;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

import java.io.File;

/**
 * ACTION_START_PUSH fetches the ad of the push place ("pushPlaceId") and shows it as a
 * notification that opens it; ACTION_DOWNLOAD fetches the app that a download ad ("obj") offers
 * into the SDK's folder. ACTION_SHOW_DETAIL names the opening of AdDetailActivity.
 */
public class PushService extends Service implements AdListener {
    public static final String ACTION_START_PUSH = "com.belvaren.push.START_PUSH";
    public static final String ACTION_DOWNLOAD = "com.belvaren.push.DOWNLOAD";
    /**
     * Only used as the action of the intent that opens AdDetailActivity; onStartCommand does not
     * handle it.
     */
    public static final String ACTION_SHOW_DETAIL = "com.belvaren.push.SHOW_DETAIL";
    /**
     * Channel id: the channel is created before each notification on API 26 and later, and the id
     * goes to the builder on every version.
     */
    private static final String CHANNEL = "belvaren_ads";

    /**
     * Set by each ACTION_START_PUSH and read later in onAdLoaded, so a reply is tagged with
     * whatever place id the latest request stored.
     */
    private String placeId;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Both branches check for a null intent, and any other action falls through to the return
        // without doing anything.
        if (intent != null && ACTION_START_PUSH.equals(intent.getAction())) {
            placeId = intent.getStringExtra("pushPlaceId");
            new AdRequestThread(new AdResponseHandler(this), placeId, CallLogChecker.getNetworkType(this)).start();
        } else if (intent != null && ACTION_DOWNLOAD.equals(intent.getAction())) {
            download(JSONObject.parseObject(intent.getStringExtra("obj")), intent.getStringExtra("place_id"));
        }
        // START_NOT_STICKY: once the process is killed, the system does not recreate the service
        // just to deliver a null intent.
        return START_NOT_STICKY;
    }

    @Override
    public void onAdLoaded(JSONObject reply) {
        // The reply must hold data.ad; the ad fields read below are effect, link, title, text and
        // id.
        JSONObject ad = reply.getJSONObject("data").getJSONObject("ad");
        Intent open;
        if ("download".equals(ad.getString("effect"))) {
            open = new Intent(this, AdDetailActivity.class).setAction(ACTION_SHOW_DETAIL).putExtra("object", ad.toJSONString());
        } else {
            open = new Intent(this, AdBrowser.class).putExtra("link", ad.getString("link")).putExtra("myad", ad.toJSONString());
        }
        // Both kinds of target intent carry the push place id, so a later download or click is
        // attributed to the same place.
        open.putExtra("place_id", placeId);
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // NotificationChannel exists only from API 26; creating a channel that already exists is
        // allowed, which lets this run for every ad.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, getString(R.string.ad_channel),
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        // The ad id is both the PendingIntent request code and the notification id. A later ad
        // with the same id replaces the earlier notification, and FLAG_UPDATE_CURRENT puts the new
        // extras into the existing PendingIntent. Different ids keep separate notifications, each
        // with its own extras.
        Notification notification = new NotificationCompat.Builder(this, CHANNEL)
                .setSmallIcon(android.R.drawable.stat_notify_more)
                .setContentTitle(ad.getString("title"))
                .setContentText(ad.getString("text"))
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(this, ad.getIntValue("id"), open,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .build();
        manager.notify(ad.getIntValue("id"), notification);
        AdHelper.recordBehavior("adshowed", ad.getString("id"), placeId);
    }

    /**
     * When the place has no ad, nothing is shown and nothing is recorded.
     */
    @Override
    public void onNoAd() {
    }

    /**
     * placeId comes from the ACTION_DOWNLOAD intent rather than the field, because that intent may
     * belong to an earlier push than the latest one. The APK goes to AppPaths.basePath + "app_" +
     * id + ".apk", so id 42 gives app_42.apk. The two false flags turn off xUtils' resuming of a
     * partial file and its renaming.
     */
    private void download(JSONObject ad, final String placeId) {
        final String id = ad.getString("id");
        AdHelper.recordBehavior("download", id, placeId);
        new HttpUtils().download(ad.getJSONObject("download").getString("url"), AppPaths.basePath + "app_" + id + ".apk",
                false, false, new RequestCallBack<File>() {
                    @Override
                    public void onSuccess(ResponseInfo<File> responseInfo) {
                        AdHelper.recordBehavior("downloaded", id, placeId);
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        // A failed download is only logged: "downloaded" is not recorded and
                        // nothing retries.
                        LogUtils.d("app download failed: " + msg);
                    }
                });
    }
}
