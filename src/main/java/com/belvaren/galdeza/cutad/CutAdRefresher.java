/*
 * Clears the cut-ad view's children, then shows its pending ad, in that order.
 */
package com.belvaren.galdeza.cutad;

class CutAdRefresher implements Runnable {

    final CutAdView cutAdView;

    CutAdRefresher(CutAdView cutAdView) {
        this.cutAdView = cutAdView;
    }

    @Override
    public void run() {
        cutAdView.resetAdViews();
        cutAdView.showAd(cutAdView.pendingAd);
    }

}
