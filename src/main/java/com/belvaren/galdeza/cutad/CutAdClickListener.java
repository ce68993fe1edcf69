/*
 * Handles a tap on the cut ad by dispatching on the ad's effect field. It reads the view's adJson
 * when the tap happens, so it acts on whatever ad the view holds at that moment. It records no
 * click event and notifies no listener.
 */
package com.belvaren.galdeza.cutad;

import android.text.TextUtils;
import android.view.View;

import com.belvaren.galdeza.ad.AdHelper;

class CutAdClickListener implements View.OnClickListener {
    final CutAdView cutAdView;

    CutAdClickListener(CutAdView view) {
        cutAdView = view;
    }

    @Override
    public void onClick(View v) {
        String effect = cutAdView.adJson.getJSONObject("ad").getString("effect");
        if (!TextUtils.isEmpty(effect)) {
            // A null or empty effect does nothing. Otherwise the value is the ad entry named by
            // effect: for example, effect "map" passes the ad's "map" entry to openUrl.
            String value = cutAdView.adJson.getJSONObject("ad").getString(effect);
            if ("call".equals(effect)) {
                AdHelper.callPhone(cutAdView.getContext(), value, cutAdView.placeId, cutAdView.adId);
            } else if ("download".equals(effect)) {
                AdHelper.downloadAd(cutAdView.getContext(), cutAdView.adJson.getJSONObject("ad"), cutAdView.placeId);
            } else if ("link".equals(effect)) {
                AdHelper.openAd(cutAdView.getContext(), cutAdView.adJson.getJSONObject("ad"), cutAdView.placeId);
            } else if ("map".equals(effect)) {
                AdHelper.openUrl(cutAdView.getContext(), value);
            } else if ("video".equals(effect)) {
                AdHelper.openUrlInBrowser(cutAdView.getContext(), value);
            } else if ("voice".equals(effect)) {
                AdHelper.requestAd(cutAdView.getContext(), value, cutAdView.placeId, cutAdView.adId);
            }

        }
    }
}
