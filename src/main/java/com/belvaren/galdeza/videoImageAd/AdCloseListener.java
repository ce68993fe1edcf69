package com.belvaren.galdeza.videoImageAd;

import android.view.View;

import com.belvaren.galdeza.ad.AdHelper;

class AdCloseListener implements View.OnClickListener {
    final ADVideoImageView view;

    AdCloseListener(ADVideoImageView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // adId and placeId are left set by reset, so the close record still carries them.
        view.reset();
        AdHelper.recordBehavior("closebutton", view.adId, view.placeId);
        if (view.adListener != null) view.adListener.onAdClosed();
    }
}
