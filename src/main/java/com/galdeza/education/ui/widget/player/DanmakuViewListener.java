/*
 * Starts the player's danmaku view as soon as the danmaku engine reports that it is prepared;
 * timer updates are ignored.
 */
package com.galdeza.education.ui.widget.player;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.DanmakuTimer;

class DanmakuViewListener
        implements DrawHandler.Callback {

    final CNMediaPlayer player;

    DanmakuViewListener(CNMediaPlayer player) {
        this.player = player;
    }

    @Override
    public void updateTimer(DanmakuTimer drawingCache) {

    }

    @Override
    public void prepared() {
        player.mDanmakuView.start();
    }
}
