// Stand-in for DanmakuFlameMaster (not served): a time-ordered set of comments.
package master.flame.danmaku.danmaku.model;

import java.util.List;

public interface IDanmakus {
    void addItem(BaseDanmaku item);

    void clear();

    int size();

    /** The comments whose time lies in [start, end). */
    List<BaseDanmaku> sub(long start, long end);
}
