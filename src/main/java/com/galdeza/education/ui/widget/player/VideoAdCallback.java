package com.galdeza.education.ui.widget.player;

import com.belvaren.galdeza.videoad.VideoAdListener;

class VideoAdCallback implements VideoAdListener {
    final CNMediaPlayer player;

    VideoAdCallback(CNMediaPlayer player) {
        this.player = player;
    }

    @Override
    public void onAdClicked() {
    }

    /**
     * Only completion starts the video; a click on the ad leaves playback untouched.
     */
    @Override
    public void onAdComplete() {
        player.startPlayback2();
    }
}
