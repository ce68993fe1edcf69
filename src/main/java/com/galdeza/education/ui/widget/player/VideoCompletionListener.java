package com.galdeza.education.ui.widget.player;

import io.vov.vitamio.MediaPlayer;

/**
 * On completion, sets both current and target state to completed and hides the controller. Then it
 * calls the view's completion listener with the view's own mediaPlayer, not the callback argument.
 */
class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    final CNVideoView videoView;

    VideoCompletionListener(CNVideoView videoView) {
        this.videoView = videoView;
    }

    public void onCompletion(MediaPlayer mp) {
        videoView.currentState = CNVideoView.STATE_PLAYBACK_COMPLETED;
        // A completed target state makes surfaceChanged skip playback, and surfaceCreated only
        // reattaches the display.
        videoView.targetState = CNVideoView.STATE_PLAYBACK_COMPLETED;
        if (videoView.mediaController != null) {
            videoView.mediaController.hide();
        }
        if (videoView.onCompletionListener != null) {
            videoView.onCompletionListener.onCompletion(videoView.mediaPlayer);
        }

    }
}
