package com.galdeza.education.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.galdeza.education.R;

public class BarcodeBorderView extends View {
    /**
     * Static, so all instances share the density of the most recently constructed view. It is only
     * used to size the corners.
     */
    private static float density;
    /**
     * Set on the first draw. After that scanRect stays fixed, even if the canvas size changes.
     */
    boolean rectInitialized;
    Rect scanLineDest;
    Rect scanRect;
    private Bitmap scanLineBitmap = null;
    private int cornerLength;
    private Paint maskPaint = new Paint();
    /**
     * Top of the scan line in pixels. It stays within scanRect.top up to, but not including,
     * scanRect.bottom.
     */
    private int scanLineY;

    public BarcodeBorderView(Context context, AttributeSet attributes) {
        super(context, attributes);
        density = context.getResources().getDisplayMetrics().density;
        // Corner arms are 15dp long; at density 2.0 that is 30px.
        this.cornerLength = (int) (15.0f * density);
        this.scanLineDest = new Rect();
        this.scanLineBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.qrcode_scan_line);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        // The colour is reset on every frame because the same paint is switched to blue below for
        // the corners and the bitmap.
        this.maskPaint.setColor(getResources().getColor(R.color.viewfinder_mask));
        if (!this.rectInitialized) {
            // Example: a 600x1000 canvas gives left 100, top 250, right 500 and bottom 650, a
            // 400px square centred horizontally with its top a quarter of the way down.
            this.scanRect = new Rect(width / 6, height / 4, (width * 5) / 6, (height / 4) + ((width * 2) / 3));
            this.rectInitialized = true;
            this.scanLineY = this.scanRect.top;
        }
        // The four bands cover the area above the window, left of it, right of it and below it.
        // The +1 offsets leave the window's right column and bottom row undimmed.
        canvas.drawRect(0.0f, 0.0f, (float) width, (float) this.scanRect.top, this.maskPaint);
        canvas.drawRect(0.0f, (float) this.scanRect.top, (float) this.scanRect.left, (float) (this.scanRect.bottom + 1), this.maskPaint);
        canvas.drawRect((float) (this.scanRect.right + 1), (float) this.scanRect.top, (float) width, (float) (this.scanRect.bottom + 1), this.maskPaint);
        canvas.drawRect(0.0f, (float) (this.scanRect.bottom + 1), (float) width, (float) height, this.maskPaint);
        this.maskPaint.setColor(getResources().getColor(R.color.blue_dark_nor));
        // Eight bars, two per corner: a horizontal bar cornerLength long and 5px thick, plus a
        // matching vertical bar, form an L just inside each corner.
        canvas.drawRect((float) this.scanRect.left, (float) this.scanRect.top, (float) (this.scanRect.left + this.cornerLength), (float) (this.scanRect.top + 5), this.maskPaint);
        canvas.drawRect((float) this.scanRect.left, (float) this.scanRect.top, (float) (this.scanRect.left + 5), (float) (this.scanRect.top + this.cornerLength), this.maskPaint);
        canvas.drawRect((float) (this.scanRect.right - this.cornerLength), (float) this.scanRect.top, (float) this.scanRect.right, (float) (this.scanRect.top + 5), this.maskPaint);
        canvas.drawRect((float) (this.scanRect.right - 5), (float) this.scanRect.top, (float) this.scanRect.right, (float) (this.scanRect.top + this.cornerLength), this.maskPaint);
        canvas.drawRect((float) this.scanRect.left, (float) (this.scanRect.bottom - 5), (float) (this.scanRect.left + this.cornerLength), (float) this.scanRect.bottom, this.maskPaint);
        canvas.drawRect((float) this.scanRect.left, (float) (this.scanRect.bottom - this.cornerLength), (float) (this.scanRect.left + 5), (float) this.scanRect.bottom, this.maskPaint);
        canvas.drawRect((float) (this.scanRect.right - this.cornerLength), (float) (this.scanRect.bottom - 5), (float) this.scanRect.right, (float) this.scanRect.bottom, this.maskPaint);
        canvas.drawRect((float) (this.scanRect.right - 5), (float) (this.scanRect.bottom - this.cornerLength), (float) this.scanRect.right, (float) this.scanRect.bottom, this.maskPaint);
        this.scanLineY += 5;
        if (this.scanLineY >= this.scanRect.bottom) {
            this.scanLineY = this.scanRect.top;
        }
        this.scanLineDest.left = this.scanRect.left;
        this.scanLineDest.right = this.scanRect.right;
        this.scanLineDest.top = this.scanLineY;
        // The bitmap is stretched to the window's width and a fixed height of 28px.
        this.scanLineDest.bottom = this.scanLineY + 28;
        canvas.drawBitmap(this.scanLineBitmap, null, this.scanLineDest, this.maskPaint);
        // Only the window's rectangle is invalidated, so the mask and the area outside the window
        // are not marked for redraw on each frame.
        postInvalidateDelayed(2L, this.scanRect.left, this.scanRect.top, this.scanRect.right, this.scanRect.bottom);
    }
}
