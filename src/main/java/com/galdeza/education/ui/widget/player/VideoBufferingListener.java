package com.galdeza.education.ui.widget.player;

import io.vov.vitamio.MediaPlayer;

/**
 * Stores each buffering percentage on CNVideoView, keeping bufferPercentage current even with no
 * listener. The update is then forwarded to the view's own listener when one is set.
 */
class VideoBufferingListener implements MediaPlayer.OnBufferingUpdateListener {
    final CNVideoView videoView;

    VideoBufferingListener(CNVideoView videoView) {
        this.videoView = videoView;
    }

    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        videoView.bufferPercentage = percent;
        if (videoView.onBufferingUpdateListener != null) {
            videoView.onBufferingUpdateListener.onBufferingUpdate(mp, percent);
        }

    }
}
