/*
 * Takes the splash and ad configuration returned by a Retrofit request and spreads it across the
 * app. Four ad and playback flags go into static fields of AppConstants, and the Wi-Fi and 4G
 * network defaults go to VideoPath. One flag and five strings are written to the activity's
 * preferences, and the probe frequency list is handed back to MainActivity. A null body changes
 * nothing, and a failed request is only logged.
 */
package com.galdeza.education.ui;

import com.galdeza.education.AppConstants;
import com.galdeza.education.model.AdSplash;
import com.galdeza.education.model.AdSplashProbeFreq;
import com.galdeza.education.model.VideoPath;
import com.galdeza.education.util.ToastUtils;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class AdSplashCallback implements Callback {
    final MainActivity activity;

    AdSplashCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(Object result, Response response) {
        // The cast assumes the request was declared to return AdSplash; any other result type
        // throws ClassCastException here before anything is applied.
        this.applySplashConfig(((AdSplash) result), response);
    }

    public void applySplashConfig(com.galdeza.education.model.AdSplash splash, Response response) {
        if(splash != null) {
            AppConstants.playAuto = splash.isPlayAuto();
            AppConstants.playAd = splash.isPlayAd();
            AppConstants.videoPauseAd = splash.isVideoPauseAd();
            AppConstants.cutAd = splash.isCutAd();
            VideoPath.setNetDefault(this.activity, splash.getNetWifi(), splash.getNet4G());
            this.activity.preferences.putBoolean("useInsider", Boolean.valueOf(splash.isUseInsider()));
            this.activity.preferences.putString("cha_ver", splash.getCha_ver());
            this.activity.preferences.putString("lottery_url", splash.getLottery_url());
            this.activity.preferences.putString("scanDesc", splash.getScanDesc());
            this.activity.preferences.putString("loadVideoDesc", splash.getLoadVideoDesc());
            this.activity.preferences.putString("lotteryDesc", splash.getLotteryDesc());
            List<AdSplashProbeFreq> videoProbeFreq = splash.getVideoProbeFreq();
            // The list is passed on as received, with no null or empty check in this method.
            this.activity.saveVideoProbeFreq(videoProbeFreq);
        }
    }

    @Override
    public void failure(RetrofitError error) {
        ToastUtils.logError(error.getMessage(), error);
    }
}
