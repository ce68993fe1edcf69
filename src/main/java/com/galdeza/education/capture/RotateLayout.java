/*
 * A RelativeLayout that draws its children turned by a set number of degrees about its centre.
 * Touches are mapped back through the inverse of that transform, so a tap reaches the child drawn
 * under the finger. setR stores the angle and requests a redraw; each draw recomputes both
 * matrices, and touch dispatch uses the inverse from the most recent draw.
 */
package com.galdeza.education.capture;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class RotateLayout extends RelativeLayout {

    private int rotationDegrees = 0;
    private Matrix rotationMatrix = new Matrix();
    private Matrix inverseMatrix = new Matrix();
    /**
     * Reused for every touch, so no array is allocated per event.
     */
    private float[] touchPoint = new float[2];

    public RotateLayout(Context context) {
        super(context);
    }

    public RotateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setR(int rotationDegrees) {
        this.rotationDegrees = rotationDegrees;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }


    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.rotate((float) rotationDegrees, getWidth() / 2, getHeight() / 2);
        rotationMatrix = canvas.getMatrix();
        rotationMatrix.invert(inverseMatrix);
        canvas.save();
        canvas.setMatrix(rotationMatrix);
        super.dispatchDraw(canvas);
        canvas.restore();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        touchPoint[0] = ev.getX();
        touchPoint[1] = ev.getY();
        // Before the first draw, inverseMatrix is the identity, so touches pass through unchanged.
        inverseMatrix.mapPoints(touchPoint);
        ev.setLocation(touchPoint[0], touchPoint[1]);
        return super.dispatchTouchEvent(ev);
    }
}
