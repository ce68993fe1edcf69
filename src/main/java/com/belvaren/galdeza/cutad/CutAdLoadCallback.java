/*
 * When the cut-ad loader reports a load, posts the view's refresher to its handler and then sends
 * that handler empty message 0.
 */
package com.belvaren.galdeza.cutad;

class CutAdLoadCallback implements CutAdLoader.CutAdLoadCallbackListener {

    final CutAdView cutAdView;

    CutAdLoadCallback(CutAdView view) {
        cutAdView = view;
    }

    @Override
    public void onLoaded(String imageUrl) {
        cutAdView.handler.post(cutAdView.refresher);
        cutAdView.handler.sendEmptyMessage(0);
    }
}
