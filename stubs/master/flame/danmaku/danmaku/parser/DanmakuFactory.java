// Stand-in for DanmakuFlameMaster (not served): makes a comment of a type, with its time on screen.
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class DanmakuFactory {
    /** How long a scrolling comment takes to cross the view, in milliseconds. */
    public static final long DURATION = 3800;

    /** Scrolling right to left is the one type drawn here; any other type gives null. */
    public static BaseDanmaku createDanmaku(int type) {
        // DanmakuFlameMaster's factory also makes top, bottom, left-to-right and special comments.
        if (type != BaseDanmaku.TYPE_SCROLL_RL) {
            return null;
        }
        BaseDanmaku danmaku = new BaseDanmaku();
        danmaku.duration = DURATION;
        return danmaku;
    }
}
