/*
 * Abstract player view that turns a Program into a playing stream on its CNVideoView child and
 * keeps a playback position for each media item. setVideoProgram and startPlayback pick a URL from
 * the program and its definition. URLs that start with "http" and contain "ips" are resolved on a
 * worker thread by PathFetchTask and handed back through the handler; all others go straight to
 * prepareVideo. prepareVideo sets the buffer size and registers this class as the info, buffering,
 * prepared, error and completion listener. Those callbacks then drive buffering, resume, error and
 * completion handling, and report each change through onStateChanged, which subclasses override.
 * Positions are stored in PreferenceHelper under a per-program key and added to the history
 * whenever playback is switched, paused, stopped or completes.
 */
package com.galdeza.education.ui.widget.player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.galdeza.education.AppConstants;
import com.galdeza.education.R;
import com.galdeza.education.auth.AccountSession;
import com.galdeza.education.model.Program;
import com.galdeza.education.model.VideoPath;
import com.galdeza.education.model.eventbus.EventPlayerRetry;
import com.galdeza.education.util.CommonUtils;
import com.galdeza.education.util.DateUtils;
import com.galdeza.education.util.HistoryManager;
import com.galdeza.education.util.PreferenceHelper;
import com.galdeza.education.util.VipLabelUtils;

import de.greenrobot.event.EventBus;

import io.vov.vitamio.MediaPlayer;

import java.io.IOException;

public abstract class CNBaseMediaPlayer extends RelativeLayout implements Handler.Callback,
                                                                          CNVideoView.PlaybackCallback,
                                                                          MediaPlayer.OnBufferingUpdateListener,
                                                                          MediaPlayer.OnCompletionListener,
                                                                          MediaPlayer.OnErrorListener,
                                                                          MediaPlayer.OnInfoListener,
                                                                          MediaPlayer.OnPreparedListener
{

    @Bind(R.id.video_view)
    public CNVideoView mVideoView;

    /**
     * Assigned in setVideoProgram only after its URL proves non-empty, so during the position save
     * at the start of that method it still holds the previous program.
     */
    protected Program program;
    /**
     * Set on completion. While true, onUserPause and onUserResume leave the video view alone, and
     * resumePlayback seeks or restarts instead of a plain start. prepareVideo, seekTo and
     * resumePlayback clear it.
     */
    protected boolean seekPending = false;
    /**
     * Blocks the automatic start in onBufferingUpdate and at buffering end.
     */
    protected boolean pausedByUser = false;
    protected boolean buffering = false;

    /**
     * Definition currently played; MP4 programs bind with a null definition and leave this
     * unchanged.
     */
    protected VideoPath.Definition definition;
    /**
     * Latest rate from MEDIA_INFO_DOWNLOAD_RATE_CHANGED, shown in KB/s in the buffering text. It
     * is reset to 0 at each buffering start, so the speed is left out until a new rate arrives.
     */
    private int bufferSpeed = 0;
    /**
     * Last URL given to the video view. It stays null until prepareVideo runs while attached, and
     * onAttachedToWindow relies on that to repeat a setup that was skipped while detached.
     */
    private String currentUrl;
    /**
     * Passed to CommonUtils.resolveRedirectUrl. It is incremented when a retry reloads the same
     * URL, and reset to 0 when the URL changes or no retry came first.
     */
    protected int retryCount;
    protected Handler handler;
    protected PreferenceHelper settings;
    /**
     * While true, prepareVideo does nothing and a failed path fetch shows no error.
     */
    private boolean detached;
    /**
     * Set by retryPlayback; makes a later setVideoProgram with an unchanged URL count as a retry.
     */
    private boolean retried;

    /**
     * Overlay states passed to onStateChanged. CNInfoView.showState maps Show to the message view,
     * Dismiss to hiding, Resume to the loading view, Info to a text and Error to a toast plus the
     * retry button.
     */
    public enum PlayerState
    {
        Show,
        Dismiss,
        Resume,
        Info,
        Error
    }

    public CNBaseMediaPlayer(Context context)
    {
        this(context, null);
    }

    public CNBaseMediaPlayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CNBaseMediaPlayer(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        this.detached = false;
        this.retryCount = 0;
        this.retried = false;
        // The handler uses the looper of the thread running the constructor. PathFetchTask posts
        // its results back through it.
        this.handler = new Handler(this);
        this.settings = PreferenceHelper.getInstance(getContext());
    }

    @Override protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        detached = false;
        // A program set while detached never reaches prepareVideo, so currentUrl stays null;
        // reattaching repeats the setup.
        if (program != null && currentUrl == null)
        {
            setVideoProgram(program);
        }
    }

    @Override protected void onDetachedFromWindow()
    {
        detached = true;
        super.onDetachedFromWindow();
    }

    public void onFullscreenChanged(boolean isFullscreen) {}

    protected void setVideoDefinition(VideoPath.Definition definition)
    {
        // Restarts only on a real change. savePlaybackPosition saves the current position first.
        if (this.definition != definition) {
            this.definition = definition;
            this.savePlaybackPosition();
            startPlayback();
        }
    }

    /**
     * Saves the position before the path is replaced, then restarts with the current definition;
     * an equal path changes nothing.
     */
    protected void setVideoPath(VideoPath videoPath)
    {
        if (!program.getVideoPath().equals(videoPath)) {
            this.savePlaybackPosition();
            program.setVideoPath(videoPath);
            startPlayback();
        }

    }

    /**
     * Restarts the current program with the current definition. It does not save the position,
     * touch retryCount or change the overlay state, so callers that need the position save it
     * first, as setVideoDefinition and setVideoPath do.
     */
    public void startPlayback() {
        String url = program.getVideoPath().getPath(definition);
        mVideoView.resetPlayer();
        mVideoView.bindProgram(program, definition);
        mVideoView.setCanPlay(true);
        // Such URLs need a network redirect lookup, so it runs on a worker thread and the result
        // comes back through handler.
        if (url.startsWith("http") && url.contains("ips")) {
            new Thread(new PathFetchTask(url, AccountSession.getInstance(getContext()).getProfile().getUid())).start();
            return;
        }
        this.prepareVideo(url);
    }

    /**
     * Returning false leaves every message unhandled here; subclasses override this to act on
     * messages sent to handler.
     */
    public boolean handleMessage(Message message) {
        return false;
    }

    protected void onFirstPrepared() {

    }

    /**
     * 设置控制器当前节目
     */
    public void setVideoProgram(Program program) {
        // Runs before this.program is replaced, so it records the outgoing program's position.
        this.savePlaybackPosition();
        if (program != null) {
            mVideoView.setVideoProgramType(program.getType());
            String url = null;
            mVideoView.resetPlayer();
            mVideoView.setCanPlay(true);
            // MP4 programs play program.getMp4() with no definition. Other types take their
            // VideoPath's default definition, which replaces any definition chosen earlier.
            if (program.getType().equals(AppConstants.PROGRAM_TYPE_MP4)) {
                url = program.getMp4();
                mVideoView.bindProgram(program, null);
            } else {
                this.definition = program.getVideoPath().getDefaultDefinition();
                mVideoView.bindProgram(program, this.definition);
                url = program.getVideoPath().getPath(this.definition);
            }
            // With an empty URL the player stays reset, this.program keeps the previous program
            // and nothing is prepared.
            if (!DateUtils.isEmpty(url)) {
                // Example: a retryPlayback that reloads the URL already in currentUrl raises
                // retryCount from 0 to 1, and the next such retry raises it to 2; a different URL
                // restarts the count at 0.
                if (url.equals(currentUrl) && retried) {
                    retryCount++;
                } else {
                    retryCount = 0;
                }
                // Resume switches the overlay to its loading look before loading begins.
                onStateChanged(PlayerState.Resume, "");
                this.program = program;
                this.onProgramSet();
                if (url.startsWith("http") && url.contains("ips"))
                    new Thread(new PathFetchTask(url, AccountSession.getInstance(getContext()).getProfile().getUid())).start();
                else
                    this.prepareVideo(url);
            }
        }
    }

    protected void onProgramSet() {
    }

    protected void onPlaybackResumed() {

    }

    public void seekTo(long pos) {
        // Clearing the completion marker lets later user pause and resume act on the video view
        // again.
        seekPending = false;
        mVideoView.seekTo(pos);
    }

    protected void resumePlayback() {
        // Non-MP4 streams resume only once more than 80 percent is buffered; below that the call
        // does nothing and canPlay keeps its value.
        if (program.getType().equals(AppConstants.PROGRAM_TYPE_MP4) || mVideoView.getBufferPercentage() > 80) {
            mVideoView.setCanPlay(true);
            onStateChanged(PlayerState.Dismiss, "");
            // After completion, live programs restart through startPlayback and others seek to the
            // stored position. If the position at completion lay within the last 10 seconds, the
            // stored value is 0, so the video replays from the start.
            if (seekPending) {
                seekPending = false;
                if (this.isLiveProgram()) {
                    this.startPlayback();
                    return;
                }
                mVideoView.seekTo(this.getSeekPosition());
            } else {
                mVideoView.start();
            }
            seekPending = false;
        }
    }

    /**
     * setCanPlay(false) stops onUserResume and buffering end from starting playback until
     * something sets it back to true.
     */
    protected void pausePlayback() {
        this.savePlaybackPosition();
        mVideoView.pause();
        mVideoView.setCanPlay(false);
    }

    /**
     * Pauses the video and stops the progress report; while a completion is pending only the flag
     * changes.
     */
    public void onUserPause() {
        pausedByUser = true;
        if (!seekPending) {
            if (!this.isLiveProgram())
                this.savePlaybackPosition();
            mVideoView.pause();
            mVideoView.stopReport();
        }
    }

    /**
     * Starts only if canPlay is still true, but restarts the progress report with the current
     * duration whenever no completion is pending.
     */
    public void onUserResume() {
        pausedByUser = false;
        if (!seekPending) {
            if (mVideoView.canPlay()) {
                mVideoView.start();
            }
            mVideoView.startReport(mVideoView.getDuration());
        }
    }

    public void stopPlayback() {
        this.savePlaybackPosition();
        mVideoView.resetPlayer();
    }

    /**
     * With no program, the retry is posted as EventPlayerRetry on the default EventBus. Otherwise
     * setVideoProgram runs again with retried set, so an unchanged URL raises retryCount.
     */
    public void retryPlayback() {
        retried = true;
        if (mVideoView != null) {
            mVideoView.resetPlayer();
        }
        if (program == null) {
            EventBus.getDefault().post(new EventPlayerRetry());
        } else {
            setVideoProgram(program);
        }
    }

    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        // Starts only on a percent above 100, and only if the user has not paused and the view
        // reports no block.
        if (!pausedByUser && !mVideoView.isPlaybackBlocked() && percent > 100) {
            mVideoView.start();
        }
        // Example: percent 45 with bufferSpeed 120 shows 45% followed by 120KB/s, while
        // bufferSpeed 0 leaves the speed part empty. MP4 programs get no buffering text.
        if (program == null || !AppConstants.PROGRAM_TYPE_MP4.equals(program.getType())) {
            onStateChanged(PlayerState.Info, "正在读取视频 " + percent + "%  " + (bufferSpeed == 0 ? "" : bufferSpeed + "KB/s") + "，请稍等");
        }
    }

    public void onCompletion(MediaPlayer mp) {
        // Marks the completion so the next resume seeks or restarts. The position saved here
        // follows the 10 second rule in savePlaybackPosition.
        seekPending = true;
        this.savePlaybackPosition();
        onStateChanged(PlayerState.Dismiss, "");
        this.onPlaybackStopped(false);
    }

    public boolean onError(MediaPlayer mp, int what, int extra) {
        String message = "";
        // The error state is shown only while attached to a window. The stop hook, onPlayError and
        // the log run in every case, and returning true marks the error as handled.
        if (getWindowToken() != null) {
            switch (what) {
                case MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK:
                    message = "VideoView_error_text_invalid_progressive_playback";
                    onStateChanged(PlayerState.Error, getResources().getString(R.string.toast_msg_unknown));
                    break;
                default:
                    message = "VideoView_error_text_unknown";
                    onStateChanged(PlayerState.Error, getResources().getString(R.string.toast_msg_load_fail));
                    break;
            }
        }
        this.onPlaybackStopped(false);
        mVideoView.onPlayError(message);
        Log.d("MediaPlayer", message);
        return true;
    }

    public boolean onInfo(MediaPlayer mp, int what, int extra)
    {
        switch (what) {
            // Buffering start pauses the progress report if playing, and shows the message view
            // for non-MP4 programs.
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                buffering = true;
                bufferSpeed = 0;
                if (mVideoView.isPlaying()) {
                    mVideoView.pauseReport();
                }
                if (program == null || !AppConstants.PROGRAM_TYPE_MP4.equals(program.getType())) {
                    onStateChanged(PlayerState.Show, "");
                }
                mVideoView.onBufferingStart();
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                buffering = false;
                // Playback restarts after buffering only if it may play, is not blocked and was
                // not paused by the user. onPlaybackResumed fires only when a paused report is
                // resumed.
                if (mVideoView.canPlay() && !mVideoView.isPlaybackBlocked() && !pausedByUser) {
                    mVideoView.start();
                    if (mVideoView.isReportPaused()) {
                        mVideoView.resumeReport(mVideoView.getDuration());
                        onPlaybackResumed();
                    }
                }
                onStateChanged(PlayerState.Dismiss, "");
                break;
            case MediaPlayer.MEDIA_INFO_DOWNLOAD_RATE_CHANGED:
                bufferSpeed = extra;
                break;
        }
        return true;
    }

    public void onPrepared(MediaPlayer mp) {
        onStateChanged(CNBaseMediaPlayer.PlayerState.Dismiss, "");
        // The show_explain flag is written true right after it is read, so onFirstPrepared runs
        // only for a prepare that still reads it as false.
        boolean explainShown = this.settings.getBoolean("show_explain");
        this.settings.putBoolean("show_explain", Boolean.valueOf(true));
        if (!explainShown) {
            this.onFirstPrepared();
        }
    }

    protected void onStateChanged(PlayerState state, String info) {}

    /**
     * One key per media item and episode: mediaId "m1" with series index 2 gives "player_m1_2". It
     * needs a non-null program, which both callers check first.
     */
    private String getSeekTag() {
        return "player_" + this.program.getMediaId() + "_" + this.program.getSeriesIndex();
    }

    /**
     * Returns 0 without a program or media id; prepareVideo then skips its seek.
     */
    private int getSeekPosition() {
        if (program == null || DateUtils.isEmpty(program.getMediaId()))
            return 0;
        return this.settings.getInt(getSeekTag());
    }

    /**
     * Positions within the last 10 seconds are stored as 0. Example: with duration 600000 ms,
     * position 120000 stores 120000, while position 595000 is past 590000 and stores 0. Nothing is
     * saved when position or duration is 0 or less.
     */
    private void savePlaybackPosition() {
        if (this.program != null && !DateUtils.isEmpty(this.program.getMediaId())) {
            float pos = (float)mVideoView.getCurrentPosition();
            float duration = (float)mVideoView.getDuration();
            if (pos > 0.0F && duration > 0.0F) {
                float trackingEndPos = duration - 10000.0F;
                if (pos < trackingEndPos) {
                    this.settings.putInt(this.getSeekTag(), (int)pos);
                    this.reportProgress(this.program, (int)pos);
                } else if (pos >= trackingEndPos) {
                    this.settings.putInt(this.getSeekTag(), 0);
                    this.reportProgress(this.program, 0);
                }
            }
        }

    }

    /**
     * The history value is the series index of this.program, a colon, then whole seconds; index 3
     * at 125999 ms gives "3:125".
     */
    private void reportProgress(Program program, int positionMs) {
        HistoryManager.addHistory(getContext(), program, AccountSession.getInstance(getContext()).getProfile().getUid(), String.valueOf(this.program.getSeriesIndex()).concat(":").concat("" + (positionMs / 1000)));
    }

    private boolean isLiveProgram() {
        return this.program != null && this.program.isLive();
    }

    /**
     * Runs off the UI thread. On an IOException no playback starts and the error state is shown
     * while attached.
     */
    class PathFetchTask implements Runnable {
        final CNBaseMediaPlayer player = CNBaseMediaPlayer.this;
        private String url;
        private int uid;

        public PathFetchTask(String url, int uid) {
            this.uid = uid;
            this.url = url;
        }

        public void run() {
            try {
               // retryCount is read on the worker thread when run executes. The resolved URL is
               // handed to DeferredPlayerTask, which is posted to run on the handler's thread.
               final String url = CommonUtils.resolveRedirectUrl(this.url, this.uid, retryCount);
                handler.post(new DeferredPlayerTask(this, url));
            } catch (IOException e) {
                e.printStackTrace();
                handler.post(new Runnable() {
                    @Override public void run() {
                        if (!detached) {
                            onStateChanged(PlayerState.Error, getResources().getString(R.string.toast_msg_load_fail));
                        }
                    }
                });
            }
        }
    }

    /**
     * Buffer sizes: 8192 bytes for MP4, 512 << 10 = 524288 bytes for live, tv and any other type,
     * and 256 << 10 = 262144 bytes when there is no program.
     */
    void prepareVideo(String url) {
        if (!detached) {
            int bufferSize;
            if (program != null) {
                String type = program.getType();
                if (type.equals(AppConstants.PROGRAM_TYPE_MP4)) {
                    bufferSize = 8192;
                } else if (type.contains("live") || type.contains("tv")) {
                    bufferSize = 512 << 10;
                } else {
                    bufferSize = 512 << 10;
                }
            } else {
                bufferSize = 256 << 10;
            }
            mVideoView.setBufferSize(bufferSize);
            // Recorded before loading so setVideoProgram can compare it on a retry.
            currentUrl = url;
            mVideoView.setVideoURI(Uri.parse(url));
            mVideoView.requestFocus();
            mVideoView.setOnInfoListener(this);
            mVideoView.setOnBufferingUpdateListener(this);
            mVideoView.setOnPreparedListener(this);
            mVideoView.setOnErrorListener(this);
            mVideoView.setOnCompletionListener(this);
            // A fresh load clears any completion marker.
            seekPending = false;
            int start = getSeekPosition();
            // Resumes from the saved position only for non-live programs with a known nonzero
            // duration that need no purchase.
            if (start > 0 && !this.isLiveProgram() && mVideoView.getDuration() != 0 && !this.needsPurchase()) {
                mVideoView.seekTo(start);
            }
        }
    }

    /**
     * Empty hook, called with false on completion and on error.
     */
    @Override public void onPlaybackStopped(boolean stop) { }

    /**
     * VIP programs skip the resume seek in prepareVideo.
     */
    protected boolean needsPurchase()
    {
        return VipLabelUtils.isVip(program);
    }

}
