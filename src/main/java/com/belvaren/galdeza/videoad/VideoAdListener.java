package com.belvaren.galdeza.videoad;

/** Told by ADVideoView when its ad is clicked away (onAdClosed) and when it has ended (onAdComplete). */
public interface VideoAdListener {
    void onAdClosed();

    void onAdComplete();
}
