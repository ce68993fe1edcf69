/*
 * Per-app-key state behind AdUrlConfig. It registers the device and uploads behaviours. Behaviours
 * that failed to upload are kept as one JSON array string in AdPrefs under "ad_behaviors".
 * uploadBehavior sends that kept list plus the new one, and UserBehaviorUploadCallback is given
 * the new one; cacheBehavior and deleteBehavior each read, change and rewrite the whole array. The
 * splash and location fields are set from outside and used by PushMessageHandler.
 */
package com.belvaren.library;

import android.content.Context;
import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.belvaren.ad.cache.AdPlaceIds;
import com.belvaren.ad.cache.CallLogChecker;
import com.belvaren.bean3.UserBehavior;
import com.belvaren.download.AppPaths;
import com.belvaren.galdeza.ad.AdPrefs;
import com.belvaren.view.WelcomeAdLayout;
import com.galdeza.education.AppConstants;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * What the SDK holds for one app key: the device's registration, the user behaviours waiting to be
 * sent, and the state that PushMessageHandler works on (push place, splash ad, location).
 */
class AdAgent {
    private static final String BEHAVIORS = "ad_behaviors";

    final Context context;
    final String apiKey;
    /**
     * Initialised before the constructor body runs, so PushMessageHandler's constructor sees
     * context and apiKey still null.
     */
    final PushMessageHandler handler = new PushMessageHandler(this);
    /** The kept behaviours that went out with the last upload. */
    final List<UserBehavior> userBehaviors = new ArrayList<UserBehavior>();
    String pushPlaceId;
    boolean splashEnabled;
    /**
     * Set by AdUrlConfig.showSplashAd together with splashContainer and splashEnabled.
     */
    AdUrlConfig splashListener;
    WelcomeAdLayout splashContainer;
    String locationLng;
    String locationLat;
    String locationType;

    AdAgent(Context context, String apiKey) {
        this.context = context;
        this.apiKey = apiKey;
        AdPrefs prefs = AdPrefs.getInstance(context);
        // Null when no push place was ever saved.
        pushPlaceId = prefs.contains("adPushPlaceId") ? prefs.getString("adPushPlaceId") : null;
    }

    /** The splash ad's place. */
    String getAdPlaceId() {
        return AdPlaceIds.getStartPlaceId(context);
    }

    /** Registers this device; DeviceMetaUploadCallback saves the id it is given. */
    void registerDevice() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("appid", apiKey);
        params.addBodyParameter("package", context.getPackageName());
        params.addBodyParameter("model", Build.MODEL);
        params.addBodyParameter("os_version", Build.VERSION.RELEASE);
        params.addBodyParameter("network", CallLogChecker.getNetworkType(context));
        // Location values are sent as they stand, still null if never set.
        params.addBodyParameter("lng", locationLng);
        params.addBodyParameter("lat", locationLat);
        params.addBodyParameter("location_type", locationType);
        new HttpUtils().send(HttpRequest.HttpMethod.POST, AppConstants.backendUrl("http://203.0.113.10/push/register"),
                params, new DeviceMetaUploadCallback(this));
    }

    /** Sends behavior together with the ones kept from failed uploads. */
    void uploadBehavior(UserBehavior behavior) {
        // Snapshot of the kept list taken before the request goes out.
        userBehaviors.clear();
        userBehaviors.addAll(keptBehaviors());
        // A copy, so adding the new behaviour leaves the snapshot as only the kept ones.
        List<UserBehavior> all = new ArrayList<UserBehavior>(userBehaviors);
        all.add(behavior);
        RequestParams params = new RequestParams();
        params.addBodyParameter("appid", apiKey);
        params.addBodyParameter("device_id", AppPaths.getDeviceId(context));
        // All behaviours go as one JSON array in a single body field.
        params.addBodyParameter("behaviors", JSON.toJSONString(all));
        new HttpUtils().send(HttpRequest.HttpMethod.POST, AppConstants.backendUrl("http://203.0.113.10/push/behavior"),
                params, new UserBehaviorUploadCallback(this, behavior));
    }

    /** Keeps a behaviour whose upload failed, for the next upload. */
    void cacheBehavior(UserBehavior behavior) {
        List<UserBehavior> kept = keptBehaviors();
        kept.add(behavior);
        // The whole list is rewritten, so two calls that overlap can lose one of the additions.
        AdPrefs.getInstance(context).putString(BEHAVIORS, JSON.toJSONString(kept));
    }

    /** Forgets a kept behaviour once the server has it. */
    void deleteBehavior(UserBehavior behavior) {
        // Matching is by identical JSON text of all fields, so a kept entry differing in any
        // field, even time, stays.
        String sent = JSON.toJSONString(behavior);
        List<UserBehavior> kept = keptBehaviors();
        // Walking backwards lets every equal copy be removed without skipping the entries that
        // shift down.
        for (int i = kept.size() - 1; i >= 0; i--) {
            if (JSON.toJSONString(kept.get(i)).equals(sent)) {
                kept.remove(i);
            }
        }
        AdPrefs.getInstance(context).putString(BEHAVIORS, JSON.toJSONString(kept));
    }

    private List<UserBehavior> keptBehaviors() {
        String kept = AdPrefs.getInstance(context).getString(BEHAVIORS);
        // An empty stored value gives a new empty list instead of parsing.
        return kept.isEmpty() ? new ArrayList<UserBehavior>() : JSONArray.parseArray(kept, UserBehavior.class);
    }
}
