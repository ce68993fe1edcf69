/*
 * Callbacks a host implements to hear from a paused-video image ad; the size is reported in
 * pixels.
 */
package com.belvaren.galdeza.videoImageAd;

/**
 * Told by ADVideoImageView when its close button is pressed (onAdClosed), when the ad is clicked
 * (onAdClicked) and what size in pixels the loaded ad has.
 */
public interface AdImageListener {
    void onAdClosed();

    void onAdClicked();

    void onAdSizeLoaded(int widthpx, int heightpx);
}
