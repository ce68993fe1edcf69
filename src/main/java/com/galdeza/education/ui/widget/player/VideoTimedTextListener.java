package com.galdeza.education.ui.widget.player;

import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.utils.Log;

/**
 * Logs subtitle updates and forwards them to the view's timed-text listener when one is set.
 * Bitmap subtitles arrive as a pixel buffer with width and height, and text subtitles as a string.
 */
class VideoTimedTextListener implements MediaPlayer.OnTimedTextListener {
    final CNVideoView videoView;

    VideoTimedTextListener(CNVideoView videoView) {
        this.videoView = videoView;
    }

    public void onTimedTextUpdate(byte[] pixels, int width, int height) {
        // Only the dimensions are logged, not the pixel data.
        Log.i("onSubtitleUpdate: bitmap subtitle, %dx%d", new Object[]{Integer.valueOf(width), Integer.valueOf(height)});
        if (videoView.onTimedTextListener != null) {
            videoView.onTimedTextListener.onTimedTextUpdate(pixels, width, height);
        }
    }

    public void onTimedText(String text) {
        Log.i("onSubtitleUpdate: %s", new Object[]{text});
        if (videoView.onTimedTextListener != null) {
            videoView.onTimedTextListener.onTimedText(text);
        }
    }
}
