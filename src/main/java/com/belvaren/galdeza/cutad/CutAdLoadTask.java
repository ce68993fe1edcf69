package com.belvaren.galdeza.cutad;

import android.view.View;

import com.belvaren.ad.cache.CallLogChecker;
import com.belvaren.galdeza.ad.AdRequestThread;

import java.util.TimerTask;

/**
 * reload广告
 */
class CutAdLoadTask extends TimerTask {

    final CutAdView cutAdView;

    /**
     * 构造函数
     *
     * @param view 广告
     */
    CutAdLoadTask(CutAdView view) {
        this.cutAdView = view;
    }

    public void run() {

        // With no place id there is nothing to request, so the view is hidden instead of reloaded,
        // on the main thread, as the timer runs this on its own.
        if (cutAdView.placeId == null || "".equals(cutAdView.placeId)) {
            cutAdView.handler.post(new Runnable() {
                @Override
                public void run() {
                    cutAdView.setVisibility(View.INVISIBLE);
                }
            });
            return;
        }
        // The response reaches adLoader on the request thread.
        new AdRequestThread(cutAdView.adLoader, cutAdView.placeId, CallLogChecker.getNetworkType(cutAdView.getContext())).start();
    }
}
