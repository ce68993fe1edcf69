// Stand-in for DanmakuFlameMaster (not served): the view's callback for its drawing clock.
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.DanmakuTimer;

public class DrawHandler {

    public interface Callback {
        /** The parser's comments are loaded; the view may start. */
        void prepared();

        void updateTimer(DanmakuTimer timer);
    }
}
