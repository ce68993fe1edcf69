package com.galdeza.education.ui.widget.player;

import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.utils.Log;

/**
 * Runs when the player finishes preparing. It sets the view's current state, notifies the view's
 * listener and enables the controller. It then records the video size and aspect ratio, applies
 * any pending seek, lays the video out and starts it when the target state asks for playback.
 */
class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    final CNVideoView videoView;

    VideoPreparedListener(CNVideoView videoView) {
        this.videoView = videoView;
    }

    public void onPrepared(MediaPlayer mp) {
        Log.d("onPrepared");
        videoView.currentState = 2;
        if (videoView.onPreparedListener != null) {
            videoView.onPreparedListener.onPrepared(videoView.mediaPlayer);
        }

        if (videoView.mediaController != null) {
            videoView.mediaController.setEnabled(true);
        }

        videoView.videoWidth = mp.getVideoWidth();
        videoView.videoHeight = mp.getVideoHeight();
        videoView.videoAspectRatio = mp.getVideoAspectRatio();
        // A position requested before preparation finished; zero means no seek is pending.
        long seekToPosition = videoView.seekWhenPrepared;
        if (seekToPosition != 0L) {
            videoView.seekTo(seekToPosition);
        }

        // With a known size, start waits until the surface already matches the video size;
        // otherwise surfaceChanged handles it once the sizes match.
        if (videoView.videoWidth != 0 && videoView.videoHeight != 0) {
            videoView.setVideoLayout(videoView.videoLayout, videoView.aspectRatio);
            if (videoView.surfaceWidth == videoView.videoWidth && videoView.surfaceHeight == videoView.videoHeight) {
                if (videoView.targetState == CNVideoView.STATE_PLAYING) {
                    videoView.start();
                    if (videoView.mediaController != null) {
                        videoView.mediaController.show();
                    }
                } else if (!videoView.isPlaying() && (seekToPosition != 0L || videoView.getCurrentPosition() > 0L)) {
                    if (videoView.mediaController != null) {
                        videoView.mediaController.show(0);
                    }
                }
            }
        } else if (videoView.targetState == CNVideoView.STATE_PLAYING) {
            videoView.start();
        }

    }
}
