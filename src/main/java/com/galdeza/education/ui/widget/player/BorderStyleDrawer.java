package com.galdeza.education.ui.widget.player;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;

import master.flame.danmaku.b.b.a.i;
import master.flame.danmaku.b.b.c_2;

/**
 * 带边框的弹幕样式
 **/
public class BorderStyleDrawer extends i {
    final Paint paint = new Paint();

    @Override
    public void a(c_2 danmaku, TextPaint paint) {
        // 强制将padding设为10
        danmaku.l = 10;
        super.a(danmaku, paint);
    }

    @Override
    public void a(c_2 danmaku, Canvas canvas, float left, float top) {
        // 边框样式为0时不画边框
        if (danmaku.u != 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(danmaku.u == 1 ? 0xff124889 : Color.WHITE);
            paint.setStrokeWidth(2);
            paint.setAntiAlias(true);
            RectF rectF = new RectF();
            rectF.left = left + 2;
            rectF.top = top + 2;
            rectF.right = danmaku.n + left - 4;
            rectF.bottom = danmaku.o + top - 4;
            canvas.drawRoundRect(rectF, (danmaku.o - 4.0F) / 2.0F, (danmaku.o - 4.0F) / 2.0F, paint);
        }
    }

    @Override
    public void a(c_2 danmaku, String lineText, Canvas canvas, float left, float top, Paint paint) {
    }

}
