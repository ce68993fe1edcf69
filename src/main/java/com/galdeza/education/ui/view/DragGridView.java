/*
 * A GridView with the three usual constructors, whose only change is that it refuses touch events.
 */
package com.galdeza.education.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

/**
 * One of DragChannelView's two channel grids. It is as tall as DragChannelView sets it, so it never
 * scrolls, and it leaves every touch to DragChannelView, which finds the item under the finger and
 * drags it within this grid or over to the other one.
 */
public class DragGridView extends GridView {

    public DragGridView(Context context) {
        super(context);
    }

    public DragGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false reports the touch as unhandled. This view then gets no further events of
        // that gesture, which go to its parent views instead, and the grid's own scrolling and
        // item clicks never start.
        return false;
    }
}
