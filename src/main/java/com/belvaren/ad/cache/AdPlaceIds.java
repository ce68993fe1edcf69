/*
 * Stores ad place ids from a parsed JSON response in AdPrefs and reads them back. startPrefetch
 * wires a PlaceIdsThread to an AdResponseHandler whose AdPlaceListener calls the two save methods
 * here, so the getters return values only after that chain has stored them. Plain keys hold a
 * single id string. Video keys hold JSON array text that findPlaceId searches by category.
 */
package com.belvaren.ad.cache;

import android.content.Context;

import com.belvaren.galdeza.ad.AdPrefs;
import com.belvaren.galdeza.bean.AdVideoPlaceIdItem;

import java.util.List;

public class AdPlaceIds {

    public static void startPrefetch(Context context, String appId) {
        // AdResponseHandler is created here on the calling thread, so this must be called on a
        // thread that has a Looper.
        new PlaceIdsThread(new AdResponseHandler(new AdPlaceListener(context)), appId).start();
    }

    /**
     * Keeps only element 0 of the array under name: for {"3":["abc","def"]} and name "3" it stores
     * "abc". A null json, a missing field or an empty array removes the key, so no earlier id
     * lingers.
     */
    static void saveFirstPlaceId(AdPrefs prefs, com.alibaba.fastjson.JSONObject json, String key, String name) {
        if(json != null){
            com.alibaba.fastjson.JSONArray array = json.getJSONArray(name);
            if (array != null && array.size() > 0) {
                String placeId = (String) array.get(0);
                prefs.putString(key, placeId);
            } else {
                prefs.remove(key);
            }
        }else{
            prefs.remove(key);
        }
        
    }

    /**
     * Reads the array from the nested "video" object and stores the whole array as JSON text, not
     * just its first element. A missing level at any depth removes the key.
     */
    static void saveVideoPlaceId(AdPrefs prefs, com.alibaba.fastjson.JSONObject json, String key, String name) {
        if(json != null){
            com.alibaba.fastjson.JSONObject video = json.getJSONObject("video");
            if (video == null) {
                prefs.remove(key);
            } else {
                com.alibaba.fastjson.JSONArray array = video.getJSONArray(name);
                if (array != null && array.size() > 0) {
                    String placeId = array.toJSONString();
                    prefs.putString(key, placeId);
                } else {
                    prefs.remove(key);
                }
            }
        }else{
            prefs.remove(key);
        }
    }

    public static String getStartPlaceId(Context context) {
        return getPlaceId(context, "adStartPlaceId");
    }

    public static String getPreVideoPlaceId(Context context, String catid) {
        return findPlaceId(context, "adPreVideoPlaceId", catid);
    }

    public static String getPausedPlaceId(Context context, String catid) {
        return findPlaceId(context, "adPausedPlaceId", catid);
    }

    public static String getCutPlaceId(Context context, String catid) {
        return findPlaceId(context, "adCutPlaceId", catid);
    }

    public static String getBottomPlaceId(Context context, String catid) {
        return findPlaceId(context, "adBottomPlaceId", catid);
    }

    private static String getPlaceId(Context context, String key) {
        AdPrefs prefs = AdPrefs.getInstance(context);
        return prefs.contains(key) ? prefs.getString(key) : null;
    }

    /**
     * Parses the stored array into items and returns the placeid of the first item whose catid
     * equals catid. Returns null when the key is absent, the stored value is null or no item
     * matches.
     */
    private static String findPlaceId(Context context, String key, String catid) {
        AdPrefs prefs = AdPrefs.getInstance(context);
        if (prefs.contains(key)) {
            String jsonString = prefs.getString(key);
            if (jsonString == null) {
                return null;
            }
            List<AdVideoPlaceIdItem> list = com.alibaba.fastjson.JSON.parseArray(jsonString, AdVideoPlaceIdItem.class);
            if (list != null && list.size() > 0) {
                for (int index = 0; index < list.size(); index++) {
                    if (list.get(index).getCatid().equals(catid)) {
                        return list.get(index).getPlaceid();
                    }
                }
            }
        }
        return null;
    }

}
