package com.galdeza.education.ui.widget.player;

import android.app.AlertDialog;

import io.vov.vitamio.MediaPlayer;

/**
 * On a player error, puts CNVideoView in the error state and hides the controller. The view's
 * error listener gets first say. If none is set or it returns false, and the view is attached to a
 * window, a non-cancelable dialog is shown; its button reports completion through
 * VideoErrorDialogListener.
 */
class VideoErrorListener implements MediaPlayer.OnErrorListener {
    final CNVideoView videoView;

    VideoErrorListener(CNVideoView videoView) {
        this.videoView = videoView;
    }

    public boolean onError(MediaPlayer mp, int framework_err, int impl_err) {
        videoView.currentState = CNVideoView.STATE_ERROR;
        videoView.targetState = CNVideoView.STATE_ERROR;
        if (videoView.mediaController != null) {
            videoView.mediaController.hide();
        }

        // getWindowToken is null while the view is detached, so no dialog is shown then.
        if ((videoView.onErrorListener == null || !videoView.onErrorListener.onError(videoView.mediaPlayer, framework_err, impl_err)) && videoView.getWindowToken() != null) {
            int messageId;
            // The dialog's strings are looked up by name with getIdentifier in the app package, so
            // resources with these names must exist.
            if (framework_err == MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK) {
                messageId = videoView.getResources().getIdentifier("VideoView_error_text_invalid_progressive_playback", "string", videoView.context.getPackageName());
            } else {
                messageId = videoView.getResources().getIdentifier("VideoView_error_text_unknown", "string", videoView.context.getPackageName());
            }

            (new android.app.AlertDialog.Builder(videoView.context)).setTitle(videoView.getResources().getIdentifier("VideoView_error_title", "string", videoView.context.getPackageName())).setMessage(messageId).setPositiveButton(videoView.getResources().getIdentifier("VideoView_error_button", "string", videoView.context.getPackageName()), new VideoErrorDialogListener(this)).setCancelable(false).show();
        }

        // Reports the error as handled to the player, whatever the view's listener returned.
        return true;
    }
}
