package com.galdeza.education.ui.widget.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

import com.galdeza.education.AppConstants;
import com.galdeza.education.model.AdSplashProbeFreq;
import com.galdeza.education.model.Program;
import com.galdeza.education.model.VideoPath;
import com.galdeza.education.util.PreferenceHelper;
import com.galdeza.education.util.StatsUtils;
import com.google.gson.Gson;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Sends playback statistics as the player reports its lifecycle. startPlayback records the program
 * and checks its URL. onBuffering counts stalls and reports them. onPlayStarted and onProgress
 * (re)start a Timer that sends a periodic probe, and onPause stops it. An ad program sets
 * skipReporting, which silences the reporting callbacks that follow.
 */
public class PlayerStatsView extends SurfaceView {
    private Program program;
    private Timer probeTimer;
    private ProbeTask probeTask;
    // 记录缓冲次数
    private int bufferCount = 0;
    /**
     * Set only for ad programs; in that case program and bufferCount keep their previous values.
     */
    private boolean skipReporting = false;


    public PlayerStatsView(Context context) {
        super(context);
    }

    public PlayerStatsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayerStatsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startPlayback(Program program, VideoPath.Definition definition) {
        // Checking for null first keeps the equals call from failing when a program has no type.
        if (program.getType() != null && AppConstants.PROGRAM_TYPE_AD.equals(program.getType())) {
            this.skipReporting = true;
        } else {
            this.program = program;
            bufferCount = 0;
            String playbackUrl = this.program.getVideoPath().getPath(definition);
            // A missing URL for the chosen definition is reported as error 30200 "null_url".
            if (playbackUrl == null) {
                StatsUtils.sendMediaErrorStats(getContext(), "30200", this.program
                        .getMediaId(), "null_url", this.program.getPtype());
            } else if (!playbackUrl.endsWith(".m3u8") && !playbackUrl.endsWith(".mp4") && !playbackUrl.contains("ips.galdeza.com")) {
                StatsUtils.sendMediaErrorStats(getContext(), "30200", this.program.getMediaId(), "wrong_url", this.program.getPtype());
            } else {
                StatsUtils.sendMediaStats(getContext(), this.program.getVid(), this.program
                                .getVname(), this.program.getCatId(), this.program.getCatName(),
                        this.program
                                .getPtype(), this.program.getColName(), this.program.getProducerId(),
                        "", "1", this.program
                                .getCMSChannelName()
                );
            }
        }
    }

    public void onBuffering() {
        if (!this.skipReporting) {
            bufferCount++;
            // The first buffering event is the initial load and is not reported. Events 2 to 11
            // send codes 30301 to 30310, and later stalls send nothing.
            if (bufferCount > 1 && bufferCount <= 11) {
                // Pads the number to two digits, e.g. bufferCount 3 gives "02" and code "30302".
                String value = (bufferCount - 1) < 10 ? "0" + (bufferCount - 1) : "" + (bufferCount - 1);
                String code = "303" + value;
                StatsUtils.sendMediaErrorStats(getContext(), code, program
                        .getMediaId(), "play_buffer", program.getPtype());
            }
        }
    }

    public void onPlayStarted(long currentPosition) {
        // Fires only while exactly one buffering has happened, so stage "2" stats go out once, for
        // the first start.
        if (!this.skipReporting && bufferCount == 1) {
            StatsUtils.sendMediaStats(getContext(), program.getVid(), program
                            .getVname(), program.getCatId(), program.getCatName(), program
                            .getPtype(), program.getColName(), program.getProducerId(),
                    "", "2", program
                            .getCMSChannelName()
            );
            startProbe(currentPosition);

        }
    }

    public void onPlayError(String msg) {
        if (!this.skipReporting) {
            StatsUtils.sendMediaErrorStats(getContext(), "30100", program
                    .getMediaId(), msg, program.getPtype());
        }
    }

    /**
     * Each progress call restarts the probe, so the interval follows the current position.
     */
    public void onProgress(long position) {
        if (!this.skipReporting) {
            startProbe(position);
        }
    }

    public void onPause() {
        // Requiring a prior buffering skips cancelling before startPlayback has run.
        if (!this.skipReporting && bufferCount >= 1) {
            cancelProbe();

        }
    }

    private void cancelProbe() {
        if (!this.skipReporting) {
            if (probeTask != null) {
                probeTask.cancel();
            }

            if (probeTimer != null) {
                probeTimer.cancel();
            }
        }
    }

    /**
     * Chooses a probe interval in seconds from the stored "video_probe_freq" JSON list and
     * schedules ProbeTask at that fixed rate.
     */
    private void startProbe(long currentPosition) {
        if (bufferCount >= 1) {
            //读取本地配置的上报频次
            String jsonProbeStr = PreferenceHelper.getInstance(this.getContext()).getString("video_probe_freq");
            //json转换
            List<AdSplashProbeFreq> freqList = new Gson().fromJson(jsonProbeStr, new ProbeFreqTypeToken
                    (this).getType());
            // Default of 10 seconds when the stored list is missing or empty.
            String freq = "10";
            if (freqList != null && freqList.size() > 0) {
                // Live programs always use the first entry.
                if ("live".equals(program.getType())) {
                    freq = freqList.get(0).getFreq();
                } else {
                    // Takes the first entry whose duration in seconds exceeds the position,
                    // falling back to the last. Given entries (60 s, freq 10) and (600 s, freq
                    // 30), 120000 ms is 120 s and gives 30; 700 s also falls to 30. A value that
                    // is not numeric throws NumberFormatException.
                    for (int i = 0; i < freqList.size(); i++) {
                        AdSplashProbeFreq probeFreq = freqList.get(i);
                        freq = freqList.get(freqList.size() - 1).getFreq();
                        if ((currentPosition / 1000) < Long.valueOf(probeFreq.getDuration())) {
                            freq = freqList.get(i).getFreq();
                            break;
                        }
                    }
                }
            }
            // A cancelled Timer cannot schedule again, so the old one is stopped and a new one is
            // made each time.
            cancelProbe();
            probeTimer = new Timer();
            probeTimer.schedule(probeTask = new ProbeTask(freq), (Long.valueOf(freq) * 1000),
                    (Long
                    .valueOf(freq) * 1000));
        }
    }

    /**
     * Runs on the Timer's own thread and sends the interval string as the stats code, with "1" as
     * the message.
     */
    class ProbeTask extends TimerTask {

        private String freq = "10";

        public ProbeTask(String probeFreq) {
            this.freq = probeFreq;
        }

        @Override
        public void run() {
            // Guards against a program that was never set, as happens when only an ad has played.
            if (program != null) {
                StatsUtils.sendMediaErrorStats(getContext(), freq, program
                        .getMediaId(), "1", program.getPtype());
            }

        }

        @Override
        public boolean cancel() {
            return super.cancel();
        }
    }


}
