/*
 * Plays a locally stored ad video, shows a countdown of the seconds left, and removes itself when
 * playback ends, fails or the ad is clicked. The ad item comes from the "ad_video" argument in
 * onCreate, so it must be set before the view is created. A Handler backed by this fragment's own
 * callback polls the countdown every 200 ms between onResume and onPause. Closing posts
 * EventADVideoStop on the default EventBus, and a click also opens WebViewActivity on the item's
 * forward URL.
 */
package com.galdeza.education.ui.widget.ad;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Bind;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;

import com.galdeza.education.R;
import com.galdeza.education.model.ADVideoChannelItem;
import com.galdeza.education.model.eventbus.EventADVideoStop;
import com.galdeza.education.ui.WebViewActivity;
import com.galdeza.education.ui.base.BaseLayoutFragment;

public class ADVideoFragment extends BaseLayoutFragment implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, Handler.Callback {

    @Bind(R.id.time)
    protected TextView vTime;
    @Bind(R.id.video)
    protected VideoView vVideo;

    private Handler handler;
    private ADVideoChannelItem videoItem;
    /**
     * Last value written to vTime; the label is rewritten only when this changes.
     */
    private int remainingSeconds = 0;
    /**
     * Whole seconds, cached from the first nonzero duration the video reports.
     */
    private int duration;
    private int elapsed;
    /**
     * Playback position in milliseconds, captured on pause and used to seek back on resume.
     */
    private int savedPosition = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoItem = (ADVideoChannelItem) getSerializableArg("ad_video");
        handler = new Handler(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ad_video;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        vVideo.setOnErrorListener(this);
        vVideo.setOnCompletionListener(this);
        vVideo.setVideoPath(videoItem.getLocalPath());
        vVideo.setZOrderMediaOverlay(true);
        vVideo.start();
    }

    @OnClick(R.id.click)
    protected void onClick() {
        closeAd();

        Intent intent = new Intent(getActivity(), WebViewActivity.class)
                .putExtra("title", "广告").setData(Uri.parse(videoItem.getForwardURL()));
        startActivity(intent);
    }

    private void closeAd() {
        vVideo.stopPlayback();
        EventBus.getDefault().post(new EventADVideoStop());
        // commitAllowingStateLoss lets this removal run from media callbacks even after the
        // activity has saved its state, where commit would throw.
        getActivity().getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        closeAd();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        closeAd();
        // Returning true marks the error as handled, so VideoView shows no error dialog of its
        // own.
        return true;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                updateCountdown();
                // Reschedules itself, which gives a 200 ms polling loop that runs until onPause
                // removes message 0.
                handler.sendEmptyMessageDelayed(0, 200);
                break;
        }
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        handler.removeMessages(0);
        // The position is saved only when the video was playing; otherwise the previously saved
        // value is kept.
        if (vVideo.isPlaying()) {
            vVideo.pause();
            savedPosition = vVideo.getCurrentPosition();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the countdown loop. onResume and onPause must stay paired, or a second loop of
        // message 0 would start.
        handler.sendEmptyMessage(0);
        if (!vVideo.isPlaying()) {
            vVideo.seekTo(savedPosition);
            vVideo.start();
        }
    }

    private void updateCountdown() {
        if (vVideo != null) {
            // getDuration is in milliseconds, so any value below 1000, such as -1 before the video
            // is ready, divides to 0 and the next tick retries. Example: 15000 ms gives 15, a
            // position of 4300 gives elapsed 4, and the label shows 11.
            duration = duration == 0 ? (vVideo.getDuration() / 1000) : duration;
            elapsed = vVideo.getCurrentPosition() / 1000;
        }
        if (remainingSeconds != (duration - elapsed)) {
            remainingSeconds = duration - elapsed;
            // Math.max keeps the label at 0 if the position runs past the reported duration.
            vTime.setText("" + Math.max(0, remainingSeconds));
        }
    }
}
