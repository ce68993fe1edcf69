package com.galdeza.education.ui.widget.player;

import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.utils.Log;

/**
 * Clears the view's seeking flag when a seek ends, so it resets even without a listener. The event
 * is then forwarded to the seek-complete listener when one is set.
 */
class VideoSeekListener implements MediaPlayer.OnSeekCompleteListener {
    final CNVideoView videoView;

    VideoSeekListener(CNVideoView videoView) {
        this.videoView = videoView;
    }

    public void onSeekComplete(MediaPlayer mp) {
        Log.d("onSeekComplete");
        videoView.seeking = false;
        if (videoView.onSeekCompleteListener != null) {
            videoView.onSeekCompleteListener.onSeekComplete(mp);
        }


    }
}
