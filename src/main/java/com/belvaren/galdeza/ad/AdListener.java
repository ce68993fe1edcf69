package com.belvaren.galdeza.ad;

import com.alibaba.fastjson.JSONObject;

public interface AdListener {
    /**
     * 广告加载完成
     * @param object         广告object
     */
    void onAdLoaded(JSONObject object);

    /**
     * 广告关闭回调
     */
    void onAdClosed();
}
