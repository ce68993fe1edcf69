// Stand-in for DanmakuFlameMaster (not served): one bullet comment, with the members the app uses.
package master.flame.danmaku.danmaku.model;

public class BaseDanmaku {
    public CharSequence text;
    public int padding;
    /** 0 draws no border. */
    public int borderColor;
    public float paintWidth;
    public float paintHeight;
}
