package com.galdeza.education.ui.widget.player;

import android.content.DialogInterface;

/**
 * Positive-button handler of the playback error dialog. Pressing it reports completion to the
 * video view's completion listener, so an error ends like a finished video.
 */
class VideoErrorDialogListener implements android.content.DialogInterface.OnClickListener {
    final VideoErrorListener errorListener;

    VideoErrorDialogListener(VideoErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public void onClick(DialogInterface dialog, int which) {
        if (errorListener.videoView.onCompletionListener != null) {
            errorListener.videoView.onCompletionListener.onCompletion(errorListener.videoView.mediaPlayer);
        }

    }
}
