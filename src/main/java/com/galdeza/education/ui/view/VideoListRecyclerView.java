/*
 * On every finger lift, tells an OnTouchUpListener whether the gesture travelled more than 30 px
 * vertically since ACTION_DOWN, while all events still go on to normal RecyclerView handling.
 */
package com.galdeza.education.ui.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 视频分类列表
 */
public class VideoListRecyclerView extends RecyclerView {
    private OnTouchUpListener touchUpListener;
    private float downRawY = -1;
    private boolean moved = false;

    public VideoListRecyclerView(Context context) {
        super(context);
    }

    public VideoListRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoListRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setTouchUpListener(OnTouchUpListener touchUpListener) {
        this.touchUpListener = touchUpListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downRawY = event.getRawY();
                moved = false;
                break;
            case MotionEvent.ACTION_UP:
                // Signed vertical distance in screen coordinates; only its size matters. Down at
                // 400 and up at 370 gives 30, which is not moved; up at 360 is.
                float distance = event.getRawY() - downRawY;
                if (Math.abs(distance) > 30) {
                    moved = true;
                } else {
                    moved = false;
                }
                if (touchUpListener != null) {
                    touchUpListener.onTouchUp(moved);
                }
                break;
        }
        // The check only observes: every event still reaches super, so scrolling is unchanged.
        return super.dispatchTouchEvent(event);
    }

    public interface OnTouchUpListener {
        void onTouchUp(boolean moved);
    }
}
