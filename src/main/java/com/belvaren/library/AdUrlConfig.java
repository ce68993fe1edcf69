/*
 * A process-wide singleton that fronts the ad SDK. init stores the application context and file
 * paths, creates the AdAgent, starts the place prefetch and sends message 5 to the agent's
 * handler. The load methods look up place ids per video category for the views, and load(path)
 * turns a downloaded splash answer into the ad saved for the next start. release clears the
 * singleton, so init must run again before ads work.
 */
package com.belvaren.library;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.belvaren.ad.cache.AdPlaceIds;
import com.belvaren.ad.cache.ResultCallback;
import com.belvaren.bean3.UserBehavior;
import com.belvaren.download.AppPaths;
import com.belvaren.galdeza.ad.AdFileUtils;
import com.belvaren.galdeza.cutad.CutAdView;
import com.belvaren.galdeza.videoImageAd.ADVideoImageView;
import com.belvaren.galdeza.videoad.ADVideoView;
import com.belvaren.view.WelcomeAdLayout;
import com.lidroid.xutils.HttpUtils;

import java.io.FileInputStream;

/**
 * The ad SDK's entry point: one instance a process, set up by init and given up by release.
 */
public class AdUrlConfig {

    private static AdUrlConfig instance;

    private Context context;
    private AdAgent agent;
    private ResultCallback splashCallback;
    private String preVideoPlaceId;
    private String pausedPlaceId;
    private String bottomPlaceId;

    public static synchronized AdUrlConfig getInstance() {
        if (instance == null) {
            // Created lazily under the class lock, the same lock release uses to clear it.
            instance = new AdUrlConfig();
        }
        return instance;
    }

    /**
     * Sets the SDK up for the app key: its files go under path, the ad places are fetched, and the
     * device's registration, push and splash ad follow (message 5). False, and nothing set up,
     * without a key.
     */
    public static boolean init(Context context, String apiKey, String path) {
        if (TextUtils.isEmpty(apiKey)) {
            return false;
        }
        AdUrlConfig config = getInstance();
        // The application context is kept so that the singleton holds no Activity alive.
        config.context = context.getApplicationContext();
        AppPaths.basePath = path;
        // path must end with a separator: "/data/app/" gives a cache of "/data/app/cache/".
        AppPaths.CACHE_DIR = path + "cache/";
        // A later init replaces the agent; behaviours kept in AdPrefs outlive it.
        config.agent = new AdAgent(config.context, apiKey);
        AdPlaceIds.startPrefetch(config.context, apiKey);
        // The agent, and so its handler, must exist before this message is sent.
        config.agent.handler.sendEmptyMessage(5);
        return true;
    }

    /**
     * Shows the splash ad saved by the last run in view; callback hears when it is over, at once
     * when there is none.
     */
    public void showSplashAd(WelcomeAdLayout view, ResultCallback callback) {
        splashCallback = callback;
        // Before a successful init there is no agent, so the caller goes on at once.
        if (agent == null) {
            callback.onFinished();
            return;
        }
        agent.splashContainer = view;
        agent.splashListener = this;
        agent.splashEnabled = true;
    }

    /**
     * The splash ad's result, or null when there is none, given for the container passed to
     * showSplashAd.
     */
    void onSplashAdLoaded(JSONObject ad, WelcomeAdLayout container) {
        // Cleared whatever the result.
        agent.splashEnabled = false;
        if (ad == null) {
            container.setVisibility(View.GONE);
            splashCallback.onFinished();
        } else {
            container.showAd(ad, agent.getAdPlaceId(), splashCallback);
        }
    }

    /** The pre-roll ad of the video category cid. */
    public void loadVideoAd(ADVideoView view, String cid) {
        // Before init or after release the place id is null, but the view still loads.
        preVideoPlaceId = context == null ? null : AdPlaceIds.getPreVideoPlaceId(context, cid);
        view.loadAd();
    }

    /** The ad over the paused video of category cid; its bottom-bar place is kept for type 2. */
    public void loadPauseAd(ADVideoImageView view, String cid) {
        pausedPlaceId = context == null ? null : AdPlaceIds.getPausedPlaceId(context, cid);
        // The bottom place is looked up now so that getBottomPlaceId has it when the view asks.
        bottomPlaceId = context == null ? null : AdPlaceIds.getBottomPlaceId(context, cid);
        view.loadAd(1);
    }

    /**
     * The cut-in ad of category cid, width x height pixels when the ad gives no size, made to fit
     * maxWidth x maxHeight (0: no bound).
     */
    public void loadCutAd(CutAdView view, String cid, int width, int height, int maxWidth, int maxHeight) {
        view.loadAd(context == null ? null : AdPlaceIds.getCutPlaceId(context, cid), width, height, maxWidth, maxHeight);
    }

    public String getPreVideoPlaceId() {
        return preVideoPlaceId;
    }

    public String getPausedPlaceId() {
        return pausedPlaceId;
    }

    public String getBottomPlaceId() {
        return bottomPlaceId;
    }

    public UserBehavior buildBehavior(String behavior, String adId, String placeId) {
        UserBehavior userBehavior = new UserBehavior();
        userBehavior.setBehavior(behavior);
        userBehavior.setAdId(adId);
        userBehavior.setPlaceId(placeId);
        // The event is stamped when it is built, not when it is sent.
        userBehavior.setTime(System.currentTimeMillis());
        return userBehavior;
    }

    /** Uploads the behaviour; one whose upload fails is kept and goes with the next. */
    public void saveBehavior(UserBehavior behavior) {
        // Without an agent the behaviour is dropped, not kept for later.
        if (agent != null) {
            agent.uploadBehavior(behavior);
        }
    }

    /**
     * Takes the splash answer saved at path (DeviceMetaUploader): its ad is saved for the next
     * start, and its image fetched to the file that the ad names as local_path.
     */
    public void load(String path) {
        JSONObject reply;
        try {
            // readBytes returns null on a read failure, the String constructor then throws, and
            // that case is caught with a missing file or bad JSON.
            reply = JSONObject.parseObject(new String(AdFileUtils.readBytes(new FileInputStream(path)), "UTF-8"));
        } catch (Exception e) {
            return;
        }
        // A missing error_code reads as 0 and so counts as success.
        if (agent == null || reply == null || reply.getIntValue("error_code") != 0) {
            return;
        }
        JSONObject data = reply.getJSONObject("data");
        JSONObject ad = data.getJSONObject("ad");
        // With basePath "/data/app/", id 42 and ext jpg this gives "/data/app/splash_42.jpg".
        String localPath = AppPaths.basePath + "splash_" + ad.getString("id") + "." + ad.getString("ext");
        data.put("local_path", localPath);
        // Saved before the image arrives; AppPaths.getSplashAd keeps returning null until the file
        // exists.
        AppPaths.setSplashAd(context, agent.getAdPlaceId(), data);
        new HttpUtils().download(ad.getString("image"), localPath, false, false, new FileDownloadCallback());
    }

    /** Drops what the SDK holds for this process; the next getInstance starts anew. */
    public void release(Context context) {
        // The agent stays on this object; only the context and the shared instance are cleared.
        this.context = null;
        synchronized (AdUrlConfig.class) {
            // Clears the instance only if it is this one, so an instance made after this one
            // survives.
            if (instance == this) {
                instance = null;
            }
        }
    }
}
