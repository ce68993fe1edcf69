/*
 * Two event callbacks for a pre-roll ad, carrying no data.
 */
package com.belvaren.galdeza.videoad;

/** Told by ADVideoView when its ad is clicked (onAdClicked) and when it has ended (onAdComplete). */
public interface VideoAdListener {
    void onAdClicked();

    void onAdComplete();
}
