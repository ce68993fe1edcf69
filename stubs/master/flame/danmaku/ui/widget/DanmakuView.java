// Stand-in for DanmakuFlameMaster (not served): a view that scrolls the comments right to left
// over its own clock, drawing each with the stuffer of the global settings (its size, border, then its text).
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.danmaku.parser.DanmakuFactory;

public class DanmakuView extends View {
    private final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private final DanmakuTimer timer = new DanmakuTimer();
    private DrawHandler.Callback callback;
    private IDanmakus danmakus = new Danmakus();
    private boolean drawingCache;
    private boolean prepared;
    private boolean running;
    /** uptime at which the clock read 0, while running. */
    private long base;
    /** Comments that entered at or before this time are no longer drawn. */
    private long clearedUntil = -1;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DanmakuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    /** Loads the parser's comments and then tells the callback it is prepared. */
    public void prepare(BaseDanmakuParser parser) {
        // Parsing runs here on the calling thread before prepare returns, whereas
        // DanmakuFlameMaster parses on its own drawing thread.
        IDanmakus parsed = parser.getDanmakus();
        danmakus = parsed == null ? new Danmakus() : parsed;
        prepared = true;
        post(new Runnable() {
            public void run() {
                if (prepared && callback != null) {
                    callback.prepared();
                }
            }
        });
    }

    /** Drawing here is always straight to the canvas; the setting is only kept. */
    public void enableDanmakuDrawingCache(boolean enable) {
        drawingCache = enable;
    }

    public void start() {
        if (prepared && !running) {
            running = true;
            base = SystemClock.uptimeMillis() - timer.currMillisecond;
            invalidate();
        }
    }

    public void pause() {
        tick();
        running = false;
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(INVISIBLE);
    }

    public void removeAllDanmakus() {
        danmakus.clear();
        invalidate();
    }

    public void clearDanmakusOnScreen() {
        clearedUntil = getCurrentTime();
        invalidate();
    }

    public void release() {
        running = false;
        prepared = false;
        danmakus.clear();
    }

    public long getCurrentTime() {
        tick();
        return timer.currMillisecond;
    }

    public void addDanmaku(BaseDanmaku item) {
        if (item.duration <= 0) {
            item.duration = DanmakuFactory.DURATION;
        }
        danmakus.addItem(item);
        invalidate();
    }

    private void tick() {
        if (running) {
            timer.update(SystemClock.uptimeMillis() - base);
            if (callback != null) {
                callback.updateTimer(timer);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        tick();
        long now = timer.currMillisecond;
        List<BaseDanmaku> shown = danmakus.sub(now - DanmakuFactory.DURATION, now + 1);
        float top = 0;
        for (BaseDanmaku item : shown) {
            if (item.time <= clearedUntil) {
                continue;
            }
            paint.setTextSize(item.textSize > 0 ? item.textSize : 25f);
            paint.setColor(item.textColor == 0 ? 0xFFFFFFFF : item.textColor);
            SpannedCacheStuffer stuffer = DanmakuContext.DEFAULT.cacheStuffer;
            stuffer.measure(item, paint);
            // Rows stack in time order and wrap to the top at the bottom edge, so comments can
            // overlap, whereas DanmakuFlameMaster places each comment in a free line.
            if (top + item.paintHeight > getHeight()) {
                top = 0;
            }
            float progress = (now - item.time) / (float) item.duration;
            float left = getWidth() - progress * (getWidth() + item.paintWidth);
            stuffer.drawBackground(item, canvas, left, top);
            String text = item.text == null ? "" : item.text.toString();
            canvas.drawText(text, left + item.padding, top + item.padding - paint.getFontMetrics().ascent, paint);
            top += item.paintHeight;
        }
        if (running && getVisibility() == VISIBLE) {
            postInvalidateOnAnimation();
        }
    }
}
