package com.belvaren.galdeza.ad;

import com.json.core.JsonObject;

public interface AdListener {
    /**
     * 广告加载完成
     * @param object         广告object
     */
    void onAdLoaded(JsonObject object);

    /**
     * 广告关闭回调
     */
    void onAdClosed();
}
