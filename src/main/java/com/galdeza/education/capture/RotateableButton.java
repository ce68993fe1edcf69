/*
 * A Button whose own content is drawn turned by 0, 90, 180 or 270 degrees. setAngle stores the
 * angle and requests a redraw, and onDraw shifts and rotates the canvas before the normal drawing.
 */
package com.galdeza.education.capture;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.Button;

public class RotateableButton extends Button {

    private int angle;

    public RotateableButton(Context context) {
        super(context);
        angle = 0;
    }

    public RotateableButton(Context context, AttributeSet set) {
        super(context, set);
        angle = 0;
    }

    public RotateableButton(Context context, AttributeSet set, int i) {
        super(context, set, i);
        angle = 0;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // Each shift moves the turned content back into the view's bounds: on a 48x48 button at
        // 180, translate(48, 48) followed by rotate(180) sends content point (0,0) to (48,48). Any
        // other angle draws unturned.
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
