package com.galdeza.education.ui.widget.player;

class DanmakuViewListener
        implements master.flame.danmaku.a.d_2.a_2 {

    final CNMediaPlayer player;

    DanmakuViewListener(CNMediaPlayer player) {
        this.player = player;
    }

    @Override
    public void a(master.flame.danmaku.b.b.e drawingCache) {

    }

    @Override
    public void a() {
        player.mDanmakuView.h();
    }
}
