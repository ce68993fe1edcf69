package com.galdeza.education.ui.widget.player;

// Parser used when there is no data stream; it yields an empty danmaku collection.
final class EmptyDanmakuParser extends master.flame.danmaku.b.c.a_2 {
    /**
     * Each call builds a new instance rather than sharing one.
     */
    @Override
    protected master.flame.danmaku.b.b.k b() {
        return createParser();
    }

    protected master.flame.danmaku.b.b.a.d_2 createParser() {
        return new master.flame.danmaku.b.b.a.d_2();
    }
}
