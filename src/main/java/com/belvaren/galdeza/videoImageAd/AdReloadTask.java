package com.belvaren.galdeza.videoImageAd;

import com.belvaren.ad.cache.CallLogChecker;
import com.belvaren.galdeza.ad.AdRequestThread;

import java.util.TimerTask;

/**
 * reload广告
 */
class AdReloadTask extends TimerTask {
    final ADVideoImageView view;

    /**
     * 构造函数
     *
     * @param view 广告
     */
    AdReloadTask(ADVideoImageView view) {
        this.view = view;
    }

    public void run() {
        // With no place id the reload is skipped silently and the current ad stays visible.
        if (view.placeId == null || "".equals(view.placeId)) {
            return;
        }
        // The response reaches onAdLoaded, which can schedule the next reload.
        new AdRequestThread(view.adLoader, view.placeId, CallLogChecker.getNetworkType(view.getContext())).start();
    }
}
