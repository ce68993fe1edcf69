/*
 * Draws danmaku text through SpannedCacheStuffer, fixes every item's padding at 10 and draws an
 * optional rounded border instead of a text outline. measure runs before drawing, so the padding
 * is part of the painted size that drawBackground later uses to place the border.
 */
package com.galdeza.education.ui.widget.player;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer;

/**
 * 带边框的弹幕样式
 **/
public class BorderStyleDrawer extends SpannedCacheStuffer {
    /**
     * Shared by every border draw; drawBackground sets its style, colour, width and anti-aliasing
     * each time before use.
     */
    final Paint paint = new Paint();

    @Override
    public void measure(BaseDanmaku danmaku, TextPaint paint) {
        // 强制将padding设为10
        danmaku.padding = 10;
        super.measure(danmaku, paint);
    }

    @Override
    public void drawBackground(BaseDanmaku danmaku, Canvas canvas, float left, float top) {
        // 边框样式为0时不画边框
        if (danmaku.borderColor != 0) {
            paint.setStyle(Paint.Style.STROKE);
            // A borderColor of 1 picks the fixed colour constant; any other non-zero value draws
            // the border in white.
            paint.setColor(danmaku.borderColor == 1 ? 0xff124889 : Color.WHITE);
            paint.setStrokeWidth(2);
            paint.setAntiAlias(true);
            RectF rectF = new RectF();
            // The rectangle is inset by 2 at the top-left and 4 at the bottom-right, which keeps
            // the 2-pixel stroke inside the item's painted width and height.
            rectF.left = left + 2;
            rectF.top = top + 2;
            rectF.right = danmaku.paintWidth + left - 4;
            rectF.bottom = danmaku.paintHeight + top - 4;
            // A corner radius of (paintHeight - 4) / 2 rounds the short sides into half-circles;
            // for example, paintHeight 40 gives a radius of 18.
            canvas.drawRoundRect(rectF, (danmaku.paintHeight - 4.0F) / 2.0F, (danmaku.paintHeight - 4.0F) / 2.0F, paint);
        }
    }

    /**
     * Left empty, so no text outline is drawn.
     */
    @Override
    public void drawStroke(BaseDanmaku danmaku, String lineText, Canvas canvas, float left, float top, Paint paint) {
    }

}
