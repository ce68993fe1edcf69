/*
 * Callbacks for one ad load: either the parsed ad object is delivered or the caller is told there
 * is no ad.
 */
package com.belvaren.galdeza.ad;

import com.alibaba.fastjson.JSONObject;

public interface AdListener {
    /**
     * 广告加载完成
     * @param object         广告object
     */
    void onAdLoaded(JSONObject object);

    /**
     * Called when there is no ad: the reply is empty, cannot be parsed or has a nonzero error_code.
     */
    void onNoAd();
}
