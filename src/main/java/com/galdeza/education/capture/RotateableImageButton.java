/*
 * An ImageButton that draws its image turned by 0, 90, 180 or 270 degrees; the capture controls
 * set its angle on each orientation change. setAngle records the angle and invalidates, and onDraw
 * applies the matching canvas shift and rotation before the normal drawing.
 */
package com.galdeza.education.capture;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class RotateableImageButton extends ImageButton {

    private int angle;

    public RotateableImageButton(Context context) {
        super(context);
        angle = 0;
    }

    public RotateableImageButton(Context context, AttributeSet set) {
        super(context, set);
        angle = 0;
    }

    public RotateableImageButton(Context context, AttributeSet set, int i) {
        super(context, set, i);
        angle = 0;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // At 270 on a 48x48 button, translate(0, 48) followed by rotate(270) takes content point
        // (48,0) to (0,0), which keeps the image inside the bounds. An angle outside the four
        // cases leaves the canvas untouched.
        switch (angle) {
            case 0:
                canvas.translate(0,0);
                canvas.rotate(0);
                break;
            case 90:
                canvas.translate(getHeight(), 0);
                canvas.rotate(90);
                break;
            case 180:
                canvas.translate(getHeight(), getWidth());
                canvas.rotate(180);
                break;
            case 270:
                canvas.translate(0, getWidth());
                canvas.rotate(270);
                break;
        }
        super.onDraw(canvas);
    }

    public void setAngle(int i) {
        this.angle = i;
        invalidate();
    }


}
