/*
 * Handles taps on the ad view. It records the click, tells the listener, and then acts on the
 * effect named in the ad JSON.
 */
package com.belvaren.galdeza.videoad;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.belvaren.galdeza.ad.AdHelper;

class AdClickListener implements View.OnClickListener {
    final ADVideoView adView;
    final JSONObject adData;

    AdClickListener(ADVideoView adView, JSONObject json) {
        this.adView = adView;
        this.adData = json;
    }

    @Override
    public void onClick(View view) {
        AdHelper.recordBehavior("adclick", adView.adId, adView.placeId);
        if(adView.listener != null)
            adView.listener.onAdClicked();

        // The effect value names another key of the ad object that holds the target. For example,
        // effect call reads ad.call and passes it to callPhone. The link and download effects pass
        // the whole ad object instead. An empty or unknown effect only records the click and
        // notifies the listener.
        String adType = adData.getJSONObject("ad").getString("effect");
        if (!TextUtils.isEmpty(adType)) {
            String url = adData.getJSONObject("ad").getString(adType);
            if ("voice".equals(adType)) {
                AdHelper.requestAd(adView.getContext(), url, adView.placeId, adView.adId);
            } else if ("link".equals(adType)) {
                AdHelper.openAd(adView.getContext(), adData.getJSONObject("ad"), adView.placeId);
            } else if ("call".equals(adType)) {
                AdHelper.callPhone(adView.getContext(), url, adView.placeId, adView.adId);
            } else if ("video".equals(adType)) {
                AdHelper.openUrlInBrowser(adView.getContext(), url);
            } else if ("download".equals(adType)) {
                AdHelper.downloadAd(adView.getContext(), adData.getJSONObject("ad"), adView.placeId);
            } else if ("map".equals(adType)) {
                AdHelper.openUrl(adView.getContext(), url);
            }
        }
    }
}
