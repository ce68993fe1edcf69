/*
 * Playback follows a fixed order. setVideoURI records the URI and opens a new player, the surface
 * callback may supply the display later, and prepareAsync leads to the prepared listener. start,
 * pause and seekTo act at once only in a playback state; otherwise they only record targetState or
 * seekWhenPrepared. The package-private fields are shared with the listener objects created in
 * openVideo and with the surface callback. release always drops the player and returns to idle,
 * and resetPlayer adds the report's stop and the callback.
 */
package com.galdeza.education.ui.widget.player;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.MediaController;

import com.galdeza.education.model.Program;
import com.galdeza.education.model.VideoPath;

import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.utils.Log;

/**
 * The video surface that CNBaseMediaPlayer drives, after Vitamio's VideoView: it opens the URI in
 * Vitamio's MediaPlayer and keeps the player's state and the state it should reach (-1 error,
 * 0 idle, 1 preparing, 2 prepared, 3 playing, 4 paused, 5 completed, 6 suspended, 7 resuming).
 * A new video plays once prepared, unless setCanPlay(false) holds it (an ad plays first) or the
 * pay order stands (the paywall). The play is reported through PlayerStatsView.
 */
public class CNVideoView extends PlayerStatsView {
    static final int STATE_ERROR = -1;
    static final int STATE_IDLE = 0;
    static final int STATE_PREPARING = 1;
    static final int STATE_PLAYING = 3;
    static final int STATE_PAUSED = 4;
    static final int STATE_PLAYBACK_COMPLETED = 5;
    /** Fits the video in the view, keeping its aspect ratio. */
    public static final int VIDEO_LAYOUT_SCALE = 1;

    /** Told when playing starts or pauses, and when the player is let go. */
    public interface PlaybackCallback {
        void setControllerEnabled(boolean playing);

        void onPlaybackStopped(boolean stop);
    }

    final Context context;
    Uri uri;
    MediaPlayer mediaPlayer;
    android.view.SurfaceHolder surfaceHolder;
    MediaController mediaController;
    View bufferingIndicator;
    /**
     * currentState is where the player is, and targetState is what callers last asked for. The two
     * differ, for example, when start is called before the player is prepared.
     */
    int currentState = STATE_IDLE;
    int targetState = STATE_IDLE;
    int videoWidth;
    int videoHeight;
    float videoAspectRatio;
    int surfaceWidth;
    int surfaceHeight;
    int videoLayout = VIDEO_LAYOUT_SCALE;
    /** 0 keeps the video's own ratio. */
    float aspectRatio = 0f;
    /**
     * Milliseconds to seek to once prepared, with 0 for none. It is reset by setVideoURI and by a
     * seek made in a playback state.
     */
    long seekWhenPrepared;
    /** setCanPlay: false holds playing back (start() does nothing) until it is set again. */
    boolean shouldStart = true;
    int bufferPercentage;
    /**
     * Set by seekTo and read through isSeekComplete; nothing in this class sets it back.
     */
    boolean seeking;

    MediaPlayer.OnPreparedListener onPreparedListener;
    MediaPlayer.OnCompletionListener onCompletionListener;
    MediaPlayer.OnErrorListener onErrorListener;
    MediaPlayer.OnInfoListener onInfoListener;
    MediaPlayer.OnBufferingUpdateListener onBufferingUpdateListener;
    MediaPlayer.OnSeekCompleteListener onSeekCompleteListener;
    MediaPlayer.OnTimedTextListener onTimedTextListener;

    private PlaybackCallback playbackCallback;
    /**
     * -1 while unknown; getDuration caches the first positive value.
     */
    private long duration = -1;
    private long bufferSize;
    private boolean payOrder;
    private boolean reportPaused;
    private String programType;

    public CNVideoView(Context context) {
        this(context, null);
    }

    public CNVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CNVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // The surface arrives through this callback, possibly after openVideo, which is why
        // openVideo handles a missing surfaceHolder.
        getHolder().addCallback(new VideoSurfaceCallback(this));
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    public void setOnPlayStateListener(PlaybackCallback callback) {
        this.playbackCallback = callback;
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener l) {
        onPreparedListener = l;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener l) {
        onCompletionListener = l;
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener l) {
        onErrorListener = l;
    }

    public void setOnInfoListener(MediaPlayer.OnInfoListener l) {
        onInfoListener = l;
    }

    public void setOnBufferingUpdateListener(MediaPlayer.OnBufferingUpdateListener l) {
        onBufferingUpdateListener = l;
    }

    public void setVideoProgramType(String type) {
        this.programType = type;
    }

    /** Starts the program's play report (stage "1"); a program without video paths has none. */
    public void bindProgram(Program program, VideoPath.Definition definition) {
        if (program.getVideoPath() != null) {
            startPlayback(program, definition);
        }
    }

    public void setCanPlay(boolean canPlay) {
        this.shouldStart = canPlay;
    }

    public boolean canPlay() {
        return shouldStart;
    }

    /** Set while the paywall stands: nothing plays until it is cleared. */
    public void setPayOrder(boolean payOrder) {
        this.payOrder = payOrder;
    }

    public boolean isPlaybackBlocked() {
        return payOrder;
    }

    public void setBufferSize(int size) {
        // Read only in openVideo, so it must be set before setVideoURI to apply to that video.
        this.bufferSize = size;
    }

    public void setVideoURI(Uri uri) {
        this.uri = uri;
        // The order matters: an old pending seek is dropped, and the old player goes while
        // targetState is kept. Only then is playing asked for and a new player opened.
        seekWhenPrepared = 0;
        release(false);
        targetState = STATE_PLAYING;
        openVideo();
        requestLayout();
        invalidate();
    }

    /**
     * Opens the URI in a new player. The surface may come later: a player already opened then
     * only gets the new display.
     */
    void openVideo() {
        if (uri == null) {
            return;
        }
        // A player past idle is kept, and only its display is updated; this is the case of a
        // surface arriving after opening.
        if (mediaPlayer != null && currentState != STATE_ERROR && currentState != STATE_IDLE) {
            mediaPlayer.setDisplay(surfaceHolder);
            return;
        }
        release(false);
        try {
            // The cached duration and buffer level belong to the old player, so they are reset.
            duration = -1;
            bufferPercentage = 0;
            mediaPlayer = new MediaPlayer(context);
            mediaPlayer.setOnPreparedListener(new VideoPreparedListener(this));
            mediaPlayer.setOnVideoSizeChangedListener(new VideoSizeListener(this));
            mediaPlayer.setOnCompletionListener(new VideoCompletionListener(this));
            mediaPlayer.setOnErrorListener(new VideoErrorListener(this));
            mediaPlayer.setOnBufferingUpdateListener(new VideoBufferingListener(this));
            mediaPlayer.setOnInfoListener(new VideoInfoListener(this));
            mediaPlayer.setOnSeekCompleteListener(new VideoSeekListener(this));
            mediaPlayer.setOnTimedTextListener(new VideoTimedTextListener(this));
            mediaPlayer.setDataSource(context, uri, null);
            if (surfaceHolder != null) {
                mediaPlayer.setDisplay(surfaceHolder);
            }
            mediaPlayer.setBufferSize(bufferSize);
            mediaPlayer.setScreenOnWhilePlaying(true);
            // prepareAsync returns at once, so start and seekTo find the state preparing and only
            // record what they were asked.
            mediaPlayer.prepareAsync();
            currentState = STATE_PREPARING;
        } catch (Exception e) {
            Log.e("Unable to open content: " + uri, e);
            // Both states become error, so isInPlaybackState is false, and the error listener
            // hears MEDIA_ERROR_UNKNOWN as if the player had reported it.
            currentState = STATE_ERROR;
            targetState = STATE_ERROR;
            new VideoErrorListener(this).onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    private void release(boolean clearTargetState) {
        if (mediaPlayer != null) {
            // The player is reset before release, then currentState is idle; targetState survives
            // unless clearTargetState is true.
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            currentState = STATE_IDLE;
            if (clearTargetState) {
                targetState = STATE_IDLE;
            }
        }
    }

    /** Stops and lets the player go, with its report. */
    public void resetPlayer() {
        // Taken before release nulls the field, so the callback hears of a stop only when there
        // was a player.
        boolean hadPlayer = mediaPlayer != null;
        release(true);
        onPause();
        if (hadPlayer && playbackCallback != null) {
            playbackCallback.onPlaybackStopped(true);
        }
    }

    /** Fits the video in the view at the next layout (see onMeasure); the surface takes the video's size. */
    public void setVideoLayout(int layout, float aspectRatio) {
        this.videoLayout = layout;
        this.aspectRatio = aspectRatio;
        getHolder().setFixedSize(videoWidth, videoHeight);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize takes the video's size when the spec is unspecified, and the spec's size
        // otherwise.
        int width = getDefaultSize(videoWidth, widthMeasureSpec);
        int height = getDefaultSize(videoHeight, heightMeasureSpec);
        // An aspectRatio above 0.01 overrides the video's own ratio; otherwise videoAspectRatio is
        // used.
        float ratio = aspectRatio > 0.01f ? aspectRatio : videoAspectRatio;
        if (videoWidth > 0 && videoHeight > 0 && ratio > 0f) {
            // Example: a 1280x720 video (ratio 1.78) in a 1080x1920 space tests 1080 > 1920*1.78,
            // which is false. So height = 1080/1.78 = 607, and the view measures 1080x607.
            if (width > height * ratio) {
                width = (int) (height * ratio);
            } else {
                height = (int) (width / ratio);
            }
        }
        setMeasuredDimension(width, height);
    }

    boolean isInPlaybackState() {
        // Preparing is excluded, so start, seekTo and getCurrentPosition treat a preparing player
        // as not there yet.
        return mediaPlayer != null && currentState != STATE_ERROR && currentState != STATE_IDLE && currentState != STATE_PREPARING;
    }

    public boolean isPrepared() {
        return isInPlaybackState();
    }

    public boolean isStopped() {
        return currentState == STATE_PLAYBACK_COMPLETED;
    }

    /** Prepared and let play: the program itself is on (no ad before it). */
    public boolean isPlaybackReady() {
        return isInPlaybackState() && shouldStart;
    }

    public void start() {
        // All three must hold: prepared, not held by setCanPlay(false), and no paywall. Otherwise
        // only targetState records the wish.
        if (isInPlaybackState() && shouldStart && !payOrder) {
            mediaPlayer.start();
            currentState = STATE_PLAYING;
            // The report is told the current position when play starts.
            onPlayStarted(getCurrentPosition());
            if (playbackCallback != null) {
                playbackCallback.setControllerEnabled(true);
            }
        }
        targetState = STATE_PLAYING;
    }

    public void pause() {
        // Only a player that is really playing is paused; targetState becomes paused either way.
        if (isInPlaybackState() && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            currentState = STATE_PAUSED;
            if (playbackCallback != null) {
                playbackCallback.setControllerEnabled(false);
            }
        }
        targetState = STATE_PAUSED;
    }

    /** Back from a suspend: plays on from where it was. */
    public void resume() {
        if (mediaPlayer != null) {
            // Marked paused first so that isInPlaybackState holds; start still applies its other
            // conditions.
            currentState = STATE_PAUSED;
            start();
        }
    }

    public long getDuration() {
        if (isInPlaybackState()) {
            // Example: the first call in a playback state asks the player, say 600000 ms, and
            // later calls return that value. A result of 0 or less is asked again on the next
            // call.
            if (duration > 0) {
                return duration;
            }
            duration = mediaPlayer.getDuration();
            return duration;
        }
        // Outside a playback state the cache is dropped, so a new video's length is read afresh.
        duration = -1;
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getCurrentPosition() {
        return isInPlaybackState() ? mediaPlayer.getCurrentPosition() : 0;
    }

    /** Before the player is prepared the position waits for it. */
    public void seekTo(long msec) {
        if (isInPlaybackState()) {
            seeking = true;
            // Applied now, so any pending seek is cleared; seeking stays true after this.
            mediaPlayer.seekTo(msec);
            seekWhenPrepared = 0;
        } else {
            seekWhenPrepared = msec;
        }
    }

    public boolean isSeekComplete() {
        return !seeking;
    }

    public boolean isPlaying() {
        return isInPlaybackState() && mediaPlayer.isPlaying();
    }

    public int getBufferPercentage() {
        // 0 without a player; openVideo resets it for each new player.
        return mediaPlayer != null ? bufferPercentage : 0;
    }

    public void onBufferingStart() {
        onBuffering();
    }

    /** The report's probe runs while playing, from the given position. */
    public void startReport(long position) {
        // The paused flag is cleared before the probe runs from the position given.
        reportPaused = false;
        onProgress(position);
    }

    public void pauseReport() {
        // The flag marks the report as paused by this call, for isReportPaused.
        reportPaused = true;
        onPause();
    }

    public void resumeReport(long position) {
        startReport(position);
    }

    public boolean isReportPaused() {
        return reportPaused;
    }

    /** Paused by the user: the probe stops and buffering's end does not start it again. */
    public void stopReport() {
        // Unlike pauseReport, this leaves reportPaused as it was.
        onPause();
    }
}
