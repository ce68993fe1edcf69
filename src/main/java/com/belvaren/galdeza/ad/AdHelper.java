/*
 * Static helpers for ad actions: opening an ad or URL, starting a download, placing a phone call
 * and recording user behaviors through AdUrlConfig. Two paths end in a "dealreach" record.
 * requestAd runs a RequestThread whose handler records it if it receives a message with what 6.
 * callPhone registers a CallStateListener: going off-hook sets a pending-call flag in AppPaths,
 * and the next idle state schedules a DealReachTask that checks the call log and clears the flag.
 * That flag ties separate listener callbacks together.
 */
package com.belvaren.galdeza.ad;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.common.util.log.Logger;
import com.belvaren.ad.cache.RequestThread;
import com.belvaren.bean3.UserBehavior;
import com.belvaren.download.AppPaths;
import com.belvaren.library.AdBrowser;
import com.belvaren.library.AdUrlConfig;
import com.belvaren.push.AdDetailActivity;
import com.belvaren.push.PushService;
import com.alibaba.fastjson.JSONObject;

/**
 * 此类提供处理广告事件的API，
 */

public class AdHelper {

    /**
     * Starts AdBrowser with the ad's link, the full ad JSON and the place id; if the object has no
     * "link" entry the extra is null.
     */
    public static void openAd(Context context, JSONObject object, String placeid) {
        Intent intent = new Intent();
        intent.putExtra("link", object.getString("link"));
        intent.putExtra("myad", object.toJSONString());
        intent.putExtra("place_id", placeid);
        intent.setClass(context, AdBrowser.class);
        context.startActivity(intent);
    }

    /**
     * The listener is registered before the call starts so that this call's off-hook state is
     * observed. Any exception, such as a missing call permission, ends in a toast saying the
     * system blocked the call.
     */
    public static void callPhone(Context context, String phone, String placeId, String adId) {
        try {
            TelephonyManager phoneMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            phoneMgr.listen(new AdHelper.CallStateListener(context, phoneMgr, phone, adId, placeId), PhoneStateListener.LISTEN_CALL_STATE);
            // ACTION_CALL dials at once instead of only opening the dialer, and it needs the
            // CALL_PHONE permission.
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context, "拨打电话被系统拦截", Toast.LENGTH_LONG).show();
        }
    }

    public static void requestAd(Context context, String behavior, String adId, String placeId) {
        // The no-argument Handler binds to the calling thread's Looper, so this must run on a
        // thread that has one, usually the main thread.
        AdHelper.DealReachHandler handler = new AdHelper.DealReachHandler(adId, placeId);
        Message message = handler.obtainMessage();
        message.what = 6;
        new RequestThread(handler, behavior).start();
    }

    /**
     * A null or unparsable url, or no app able to view it, throws inside the try and is only
     * logged.
     */
    public static void openUrl(Context context, String url) {
        try {
            Uri uri = Uri.parse(url);
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(it);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Behaves the same way as openUrl and sends the same VIEW intent.
     */
    public static void openUrlInBrowser(Context context, String url) {
        try {
            Uri uri = Uri.parse(url);
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(it);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 下载app
     */
    public static void downloadAd(Context context, JSONObject object, String placeId) {
        // The ad must contain a "download" object or this line throws; ads for the "ios" platform
        // are ignored.
        JSONObject download = object.getJSONObject("download");
        if("ios".equals(download.getString("platform")))
            return;
        // "indirect" mode shows AdDetailActivity first; every other mode starts the download
        // through PushService. NEW_TASK lets a non-activity context start the screen.
        if ("indirect".equals(download.getString("download_mode"))) {
            Intent intent = new Intent(context, AdDetailActivity.class);
            intent.putExtra("object", object.toJSONString());
            intent.putExtra("place_id", placeId);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(PushService.ACTION_SHOW_DETAIL);
            context.startActivity(intent);
        } else {
            Intent serviceIntent = new Intent(context, PushService.class);
            // fastjson's getIntValue gives 0 when "id" is missing.
            serviceIntent.putExtra("id", object.getIntValue("id"));
            serviceIntent.putExtra("obj", object.toJSONString());
            serviceIntent.putExtra("place_id", placeId);
            serviceIntent.setAction(PushService.ACTION_DOWNLOAD);
            context.startService(serviceIntent);
        }
    }

    /**
     * Nothing is recorded when adId is null or empty; otherwise the behavior is built and saved
     * through AdUrlConfig.
     */
    public static void recordBehavior(String behavior, String adId, String placeId) {
        if (!TextUtils.isEmpty(adId)) {
            UserBehavior userBehavior = AdUrlConfig.getInstance().buildBehavior(behavior, adId, placeId);
            AdUrlConfig.getInstance().saveBehavior(userBehavior);
        }

    }

    /**
     * Keeps the ad and place ids so that a later message can record "dealreach" for the right ad.
     */
    private static class DealReachHandler extends Handler {
        private String adId;
        private String placeId;

        public DealReachHandler(String adId, String placeId) {
            this.adId = adId;
            this.placeId = placeId;
        }

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 6) {
                Logger.log("musicComplete");
                AdHelper.recordBehavior("dealreach", this.adId, this.placeId);
            }

        }
    }

    /**
     * The fields are package-visible because DealReachTask reads them and later clears callNumber
     * and telephonyManager.
     */
    public static class CallStateListener extends PhoneStateListener {
        String adId;
        String placeId;
        Context context;
        String callNumber;
        TelephonyManager telephonyManager;

        public CallStateListener(Context context, TelephonyManager telephonyManager, String phone, String adId, String placeId) {
            this.context = context;
            this.telephonyManager = telephonyManager;
            this.callNumber = phone;
            this.adId = adId;
            this.placeId = placeId;
        }

        /**
         * The usual sequence is OFFHOOK, which sets the pending flag, then IDLE, which sees the
         * flag and schedules the call-log check.
         */
        public void onCallStateChanged(int state, String incomingNumber) {
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    Logger.log("IDLE");
                    // Android also reports IDLE right after registration; because the flag is only
                    // set on OFFHOOK, that first IDLE schedules nothing.
                    if (AppPaths.isCallPending(this.context)) {
                        Handler handler = new Handler();
                        // The check runs one second later on this thread's Looper.
                        handler.postDelayed(new DealReachTask(this), 1000);
                    }
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    Logger.log("RINGING");
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    Logger.log("OFFHOOK");
                    // This is the last case, so the missing break causes no fall-through.
                    AppPaths.setCallPending(this.context, true);
            }

            super.onCallStateChanged(state, incomingNumber);
        }
    }

}
