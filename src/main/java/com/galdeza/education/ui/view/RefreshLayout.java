/*
 * Once a touch has moved mostly sideways, later moves have their vertical coordinate pinned to the
 * down point before children receive them, so children see a purely horizontal swipe.
 */
package com.galdeza.education.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * 刷新控件
 */
public class RefreshLayout extends RelativeLayout {
    private float downX;
    private float downY;
    private boolean horizontalSwipe = false;

    public RefreshLayout(Context context) {
        super(context);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                horizontalSwipe = false;
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!horizontalSwipe) {
                    // A swipe counts as horizontal after more than 50 px sideways while staying
                    // under 50 px vertically. dx 60 with dy 20 qualifies, but dy 55 does not. The
                    // flag resets on each ACTION_DOWN.
                    horizontalSwipe = Math.abs(ev.getX() - downX) > 50 && Math.abs(ev.getY() - downY) < 50;
                } else {
                    // Only moves after the deciding one are flattened.
                    ev.setLocation(ev.getX(), downY);
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
