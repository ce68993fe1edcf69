/*
 * Plays an animated GIF with android.graphics.Movie. setGifImage decodes the bytes and resets the
 * start time. onDraw picks the frame from the time elapsed since then, draws it centred and scaled
 * to cover the view, and invalidates itself so that drawing repeats every frame.
 */
package com.belvaren.view.gif;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.belvaren.galdeza.ad.AdFileUtils;

import java.io.InputStream;

/** An ImageView that plays an animated GIF, scaled to cover the view, over and over. */
public class GifImageView extends ImageView {
    private Movie movie;
    /**
     * Uptime in milliseconds when the current movie was set; frame times count from here.
     */
    private long start;

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Movie draws only in software.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public GifImageView(Context context) {
        this(context, null);
    }

    /** Reads the whole stream and closes it; what does not decode shows nothing. */
    public void setGifImage(InputStream in) {
        byte[] bytes = AdFileUtils.readBytes(in);
        // If readBytes gives null or the decode fails, movie stays null and onDraw falls back to
        // plain ImageView drawing.
        movie = bytes == null ? null : Movie.decodeByteArray(bytes, 0, bytes.length);
        start = SystemClock.uptimeMillis();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (movie == null || movie.width() == 0 || movie.height() == 0) {
            super.onDraw(canvas);
            return;
        }
        // A still GIF reports duration 0; falling back to 1000 keeps the modulo below from
        // dividing by zero.
        int duration = movie.duration() > 0 ? movie.duration() : 1000;
        movie.setTime((int) ((SystemClock.uptimeMillis() - start) % duration));
        // Taking the larger ratio fills both sides and crops the other. A 100x50 GIF in a 300x300
        // view gives max(3, 6) = 6, so the frame is drawn at 600x300 and shifted by (300 - 600) /
        // 2 = -150 horizontally and 0 vertically.
        float scale = Math.max((float) getWidth() / movie.width(), (float) getHeight() / movie.height());
        canvas.save();
        canvas.translate((getWidth() - movie.width() * scale) / 2, (getHeight() - movie.height() * scale) / 2);
        canvas.scale(scale, scale);
        movie.draw(canvas, 0, 0);
        canvas.restore();
        // Asks for the next frame at once, so the animation loops for as long as the view is
        // drawn.
        invalidate();
    }
}
