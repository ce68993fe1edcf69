package com.galdeza.education.ui.widget.player;

import com.galdeza.education.model.AdSplashProbeFreq;

import java.util.List;

/**
 * Subclassed with the full generic type so that getType() in startProbe carries the list type.
 */
class ProbeFreqTypeToken extends com.google.gson.reflect.TypeToken<List<AdSplashProbeFreq>> {
    final PlayerStatsView playerView;

    ProbeFreqTypeToken(PlayerStatsView probeTask) {
        super();
        this.playerView = probeTask;
    }
}
