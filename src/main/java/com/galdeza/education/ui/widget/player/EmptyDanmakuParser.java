package com.galdeza.education.ui.widget.player;

import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

// Parser used when there is no data stream; it yields an empty danmaku collection.
final class EmptyDanmakuParser extends BaseDanmakuParser {
    /**
     * Each call builds a new instance rather than sharing one.
     */
    @Override
    protected IDanmakus parse() {
        return createEmptyDanmakus();
    }

    protected Danmakus createEmptyDanmakus() {
        return new Danmakus();
    }
}
