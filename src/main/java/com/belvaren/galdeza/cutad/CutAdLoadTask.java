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

        // With no ad link there is nothing to request, so the view is hidden instead of reloaded.
        if (cutAdView.adLink == null || "".equals(cutAdView.adLink)) {
            cutAdView.setVisibility(View.INVISIBLE);
            return;
        }
        // The response reaches adLoader on the request thread.
        new AdRequestThread(cutAdView.adLoader, cutAdView.adLink, CallLogChecker.getRequestInfo(cutAdView.getContext())).start();
    }
}
