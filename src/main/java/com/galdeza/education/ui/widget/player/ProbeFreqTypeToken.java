package com.galdeza.education.ui.widget.player;

import com.galdeza.education.model.AdSplashProbeFreq;

import java.util.List;

/**
 * Subclassed with the full generic type so that b() in startProbe carries the list type.
 */
class ProbeFreqTypeToken extends com.d.a.c.a_2<List<AdSplashProbeFreq>> {
    final PlayerStatsView playerView;

    ProbeFreqTypeToken(PlayerStatsView probeTask) {
        super();
        this.playerView = probeTask;
    }
}
