/*
 * Relays pause-ad events to the owning CNMediaPlayer. A close or click dismisses the ad and
 * resumes a paused video. A loaded ad size is stored on the player and sets the ad container's
 * width.
 */
package com.galdeza.education.ui.widget.player;

import android.content.res.Configuration;
import android.view.ViewGroup;

import com.belvaren.galdeza.videoImageAd.AdImageListener;

class AdPlayerCallback implements AdImageListener {
    final CNMediaPlayer player;

    AdPlayerCallback(CNMediaPlayer player) {
        this.player = player;
    }

    @Override
    public void onAdClosed() {
        player.dismissPauseAd();
        // Resumes only when the video is not already playing, so closing the ad never restarts
        // running playback.
        if (!this.player.mVideoView.isPlaying()) {
            player.resumePlayback();
        }

    }

    @Override
    public void onAdClicked() {
        player.dismissPauseAd();
        if (!player.mVideoView.isPlaying()) {
            player.resumePlayback();
            // The cut ad is shown only after playback had to be resumed; a click during playback
            // just dismisses the pause ad.
            player.showCutAd();
        }

    }

    @Override
    public void onAdSizeLoaded(int widthpx, int heightpx) {
        player.videoWidth = widthpx;
        player.videoHeight = heightpx;
        ViewGroup.LayoutParams adContainerParams = player.adVideoPauseView.getLayoutParams();
        // Keeps the ad's aspect ratio at the orientation's pause-ad height, e.g. 640x360 at height
        // 180 gives 640*180/360 = 320; heightpx must be non-zero.
        adContainerParams.width = widthpx * player.getPauseAdHeight(player.getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) / heightpx;
    }
}
