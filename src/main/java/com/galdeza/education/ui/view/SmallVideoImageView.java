/*
 * Reports a tap to an OnImageClickListener when the finger lifts after moving no more than 30 px
 * horizontally; onTouchEvent always returns true, so this view claims every gesture that reaches
 * it.
 */
package com.galdeza.education.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * 小视频页面图片增加点击事件
 */
public class SmallVideoImageView extends ImageView {
    private float downRawX = -1;
    private float moveDistance = -1;
    private OnImageClickListener clickListener;

    public SmallVideoImageView(Context context) {
        this(context, null);
    }

    public SmallVideoImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmallVideoImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnImageClick(OnImageClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch(event.getAction()){
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                // Reset to -1 so a press with no move event still counts as a tap.
                moveDistance = -1;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only horizontal distance from the down point is measured; vertical movement
                // never blocks a tap.
                moveDistance = Math.abs(event.getRawX() - downRawX);
                break;
            case MotionEvent.ACTION_UP:
                // A 20 px drift still counts as a click; 40 px does not.
                if (moveDistance <= 30){
                    if (clickListener != null){
                        clickListener.onImageClick(this);
                    }
                }
                break;
        }
        return true;
    }

    public interface OnImageClickListener{
        void onImageClick(View view);
    }
}
