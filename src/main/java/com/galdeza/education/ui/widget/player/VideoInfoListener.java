package com.galdeza.education.ui.widget.player;

import android.view.View;

import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.utils.Log;

/**
 * Logs each info event. The view's info listener receives it when one is set. Without one,
 * buffering is handled here: buffering start pauses the player and shows the indicator, and
 * buffering end restarts the player and hides it.
 */
class VideoInfoListener implements MediaPlayer.OnInfoListener {
    final CNVideoView videoView;

    VideoInfoListener(CNVideoView videoView) {
        this.videoView = videoView;
    }

    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        Log.d("onInfo: (%d, %d)", new Object[]{Integer.valueOf(what), Integer.valueOf(extra)});
        // A custom listener replaces the default handling, so buffering pauses and restarts are
        // then left to it.
        if (videoView.onInfoListener != null) {
            videoView.onInfoListener.onInfo(mp, what, extra);
        } else if (videoView.mediaPlayer != null) {
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                videoView.mediaPlayer.pause();
                if (videoView.bufferingIndicator != null) {
                    videoView.bufferingIndicator.setVisibility(View.VISIBLE);
                }
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                videoView.mediaPlayer.start();
                if (videoView.bufferingIndicator != null) {
                    videoView.bufferingIndicator.setVisibility(View.GONE);
                }
            }
        }

        // Always reports the event as handled, whatever the custom listener returned.
        return true;
    }
}
