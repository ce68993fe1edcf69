package com.galdeza.education.ui.widget.player;

import android.view.SurfaceHolder;

/**
 * Links the surface lifecycle to the player. surfaceCreated stores the holder and either
 * reattaches the existing player or opens the video. surfaceChanged records the surface size and
 * starts playback once it matches the video size. surfaceDestroyed clears the holder, hides the
 * controller and pauses the player.
 */
class VideoSurfaceCallback implements SurfaceHolder.Callback {
    final CNVideoView videoView;

    VideoSurfaceCallback(CNVideoView videoView) {
        this.videoView = videoView;
    }

    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        videoView.surfaceWidth = w;
        videoView.surfaceHeight = h;
        // Proceeds only if the target is playing and the surface has the video's exact size, e.g.
        // a 1280x720 video on a 1920x1080 surface waits.
        boolean isValidState = videoView.targetState == CNVideoView.STATE_PLAYING;
        boolean hasValidSize = videoView.videoWidth == w && videoView.videoHeight == h;
        if (videoView.mediaPlayer != null && isValidState && hasValidSize) {
            if (videoView.seekWhenPrepared != 0L) {
                videoView.seekTo(videoView.seekWhenPrepared);
            }

            // start runs only when shouldStart is set; the seek and controller steps do not depend
            // on it.
            if (videoView.shouldStart) {
                videoView.start();
            }

            if (videoView.mediaController != null) {
                // Hiding first makes show restart the controller's display even if it was already
                // visible.
                if (videoView.mediaController.isShowing()) {
                    videoView.mediaController.hide();
                }

                videoView.mediaController.show();
            }
        }

    }

    public void surfaceCreated(SurfaceHolder holder) {
        videoView.surfaceHolder = holder;
        // A paused player receives the new surface and is started.
        if (videoView.mediaPlayer != null && videoView.currentState == CNVideoView.STATE_PAUSED && videoView.targetState == CNVideoView.STATE_PAUSED) {
            videoView.mediaPlayer.setDisplay(videoView.surfaceHolder);
            videoView.start();
        } else if (videoView.mediaPlayer != null && videoView.currentState == 6 && videoView.targetState == 7) {
            videoView.mediaPlayer.setDisplay(videoView.surfaceHolder);
            videoView.resume();
        } else if (videoView.mediaPlayer != null && videoView.currentState == CNVideoView.STATE_PLAYBACK_COMPLETED && videoView.targetState == CNVideoView.STATE_PLAYBACK_COMPLETED) {
            videoView.mediaPlayer.setDisplay(videoView.surfaceHolder);
        } else {
            // In any other case, including when no player exists yet, the video is opened anew.
            videoView.openVideo();
        }

    }

    /**
     * The player is paused but kept, so a later surfaceCreated can reattach it to a new holder.
     */
    public void surfaceDestroyed(SurfaceHolder holder) {
        videoView.surfaceHolder = null;
        if (videoView.mediaController != null) {
            videoView.mediaController.hide();
        }

        if (videoView.mediaPlayer != null) {
            videoView.mediaPlayer.pause();
        }

    }
}
