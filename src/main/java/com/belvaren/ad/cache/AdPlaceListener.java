/*
 * Receives the outcome of the place-id request and mirrors it into AdPrefs under ten fixed keys.
 * On success, each key is filled from the JSON field named by its number string. On no ad, every
 * key is cleared by passing null, so the AdPlaceIds getters return null instead of ids from an
 * earlier response.
 */
package com.belvaren.ad.cache;

import android.content.Context;

import com.belvaren.galdeza.ad.AdListener;
import com.belvaren.galdeza.ad.AdPrefs;

final class AdPlaceListener implements AdListener {

    final Context context;

    AdPlaceListener(Context context) {
        this.context = context;
    }

    @Override
    public void onAdLoaded(com.alibaba.fastjson.JSONObject json) {
        AdPrefs prefs = AdPrefs.getInstance(context);
        // Fields "1" to "7" (there is no "4") hold top-level arrays, and only the first id of each
        // is kept.
        AdPlaceIds.saveFirstPlaceId(prefs, json, "adBannerPlaceId", "1");
        AdPlaceIds.saveFirstPlaceId(prefs, json, "adPopPlaceId", "2");
        AdPlaceIds.saveFirstPlaceId(prefs, json, "adStartPlaceId", "3");
        AdPlaceIds.saveFirstPlaceId(prefs, json, "adWallPlaceId", "5");
        AdPlaceIds.saveFirstPlaceId(prefs, json, "adPushPlaceId", "6");
        AdPlaceIds.saveFirstPlaceId(prefs, json, "adInfoPlaceId", "7");
        // Fields "8" to "11" are looked up inside the "video" object and stored as full arrays for
        // lookup by catid.
        AdPlaceIds.saveVideoPlaceId(prefs, json, "adPreVideoPlaceId", "8");
        AdPlaceIds.saveVideoPlaceId(prefs, json, "adPausedPlaceId", "9");
        AdPlaceIds.saveVideoPlaceId(prefs, json, "adBottomPlaceId", "10");
        AdPlaceIds.saveVideoPlaceId(prefs, json, "adCutPlaceId", "11");
    }

    @Override
    public void onNoAd() {
        AdPrefs prefs = AdPrefs.getInstance(context);
        AdPlaceIds.saveFirstPlaceId(prefs, null, "adBannerPlaceId", "1");
        AdPlaceIds.saveFirstPlaceId(prefs, null, "adPopPlaceId", "2");
        AdPlaceIds.saveFirstPlaceId(prefs, null, "adStartPlaceId", "3");
        AdPlaceIds.saveFirstPlaceId(prefs, null, "adWallPlaceId", "5");
        AdPlaceIds.saveFirstPlaceId(prefs, null, "adPushPlaceId", "6");
        AdPlaceIds.saveFirstPlaceId(prefs, null, "adInfoPlaceId", "7");
        AdPlaceIds.saveVideoPlaceId(prefs, null, "adPreVideoPlaceId", "8");
        AdPlaceIds.saveVideoPlaceId(prefs, null, "adPausedPlaceId", "9");
        AdPlaceIds.saveVideoPlaceId(prefs, null, "adBottomPlaceId", "10");
        AdPlaceIds.saveVideoPlaceId(prefs, null, "adCutPlaceId", "11");
    }

}
