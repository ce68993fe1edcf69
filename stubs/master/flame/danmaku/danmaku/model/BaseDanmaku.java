// Stand-in for DanmakuFlameMaster (not served): one bullet comment, with the members the app uses.
package master.flame.danmaku.danmaku.model;

public class BaseDanmaku {
    public static final int TYPE_SCROLL_RL = 1;

    /** When it enters, in the view's milliseconds. */
    public long time;
    public CharSequence text;
    public int textColor;
    public int textShadowColor;
    public float textSize = -1;
    public int padding;
    /** 0 draws no border. */
    public int borderColor;
    /** Above 0 no filter drops it. */
    public byte priority;
    public boolean isLive;
    public float paintWidth;
    public float paintHeight;
    /** How long it crosses the view, in milliseconds. */
    public long duration;
}
