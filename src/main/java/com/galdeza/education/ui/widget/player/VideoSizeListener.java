package com.galdeza.education.ui.widget.player;

import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.utils.Log;

/**
 * Refreshes the view's stored width, height and aspect ratio from the player on each size change.
 * The video is laid out again only when both dimensions are non-zero; the callback's own width and
 * height are only logged.
 */
class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
    final CNVideoView videoView;

    VideoSizeListener(CNVideoView videoView) {
        this.videoView = videoView;
    }

    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        Log.d("onVideoSizeChanged: (%dx%d)", new Object[]{Integer.valueOf(width), Integer.valueOf(height)});
        videoView.videoWidth = mp.getVideoWidth();
        videoView.videoHeight = mp.getVideoHeight();
        videoView.videoAspectRatio = mp.getVideoAspectRatio();
        if (videoView.videoWidth != 0 && videoView.videoHeight != 0) {
            videoView.setVideoLayout(videoView.videoLayout, videoView.aspectRatio);
        }
    }
}
