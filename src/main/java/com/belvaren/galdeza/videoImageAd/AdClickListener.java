/*
 * Handles a tap on the image ad. It first records an adclick event and tells the AdImageListener,
 * then dispatches on the ad's effect field. The JSON is the response captured when showAd
 * installed this listener, while adId and placeId are read from the view at tap time.
 */
package com.belvaren.galdeza.videoImageAd;

import android.text.TextUtils;
import android.view.View;

import com.belvaren.galdeza.ad.AdHelper;

class AdClickListener implements View.OnClickListener {
    final ADVideoImageView view;
    final com.alibaba.fastjson.JSONObject adData;

    AdClickListener(ADVideoImageView view, com.alibaba.fastjson.JSONObject info) {
        this.view = view;
        adData = info;
    }

    @Override
    public void onClick(View v) {
        AdHelper.recordBehavior("adclick", view.adId, view.placeId);
        if (view.adListener != null) view.adListener.onAdClicked();
        String effect = adData.getJSONObject("ad").getString("effect");
        if (!TextUtils.isEmpty(effect)) {
            // The value sits under the key named by effect: for example, effect "call" reads the
            // ad's "call" entry and hands it to callPhone. Download and link pass the whole ad
            // object instead, and an unknown effect does nothing more.
            String value = adData.getJSONObject("ad").getString(effect);
            if ("call".equals(effect)) {
                AdHelper.callPhone(view.getContext(), value, view.placeId, view.adId);
            } else if ("download".equals(effect)) {
                AdHelper.downloadAd(view.getContext(),
                        adData.getJSONObject("ad"), view.placeId);
            } else if ("link".equals(effect)) {
                AdHelper.openAd(view.getContext(),
                        adData.getJSONObject("ad"), view.placeId);
            } else if ("map".equals(effect)) {
                AdHelper.openUrl(view.getContext(), value);
            } else if ("video".equals(effect)) {
                AdHelper.openUrlInBrowser(view.getContext(), value);
            } else if ("voice".equals(effect)) {
                AdHelper.requestAd(view.getContext(), value, view.placeId, view.adId);
            }

        }
    }
}
