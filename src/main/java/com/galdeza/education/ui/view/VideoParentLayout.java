/*
 * Container for a small video that can be dragged sideways after setSwipeConfig enables swiping. A
 * horizontal move past 30 px from the down point makes it intercept touches from its children and
 * stop an ancestor three levels up from intercepting, and the layout then follows the finger from
 * originX. On release it slides off screen if dragged at least half its width, otherwise it snaps
 * back; a release within 30 px reports a click. The OnCloseSmallVideoListener decides the result
 * for ACTION_DOWN when set.
 */
package com.galdeza.education.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.galdeza.education.util.ScreenUtil;

/**
 * 视频父控件
 */
public class VideoParentLayout extends RelativeLayout {
    float downRawX = -1;
    float downRawY = -1;
    OnCloseSmallVideoListener closeListener;
    private boolean swipeEnabled = false;
    private boolean touching = false;
    float originX = -1;

    public VideoParentLayout(Context context) {
        this(context, null);
    }

    public VideoParentLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoParentLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnCloseSmallVideoListener(OnCloseSmallVideoListener listener){
        closeListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean result = true;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = ev.getRawX();
                downRawY = ev.getRawY();
                touching = true;
                if (closeListener != null) {
                    // With a listener, its answer decides ACTION_DOWN; without one, the down falls
                    // through into the move branch, where the zero distance leads to the default
                    // result.
                    return closeListener.onTouchDownIntercept();
                }
            case MotionEvent.ACTION_MOVE:
                // A move is intercepted, leaving result true, only when swiping is on and the
                // finger is more than 30 px sideways from the down point.
                if (!swipeEnabled || Math.abs(ev.getRawX() - downRawX) <= 30) {
                    touching = false;
                    result = super.onInterceptTouchEvent(ev);
                }
                break;
            case MotionEvent.ACTION_UP:
                // ACTION_UP clears touching, then falls through to the default result.
                touching = false;
            default:
                result = super.onInterceptTouchEvent(ev);
                break;
        }
        return result;
    }

    /**
     * True from ACTION_DOWN until a move that is not intercepted or the finger lifts.
     */
    public boolean isTouching() {
        return touching;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (swipeEnabled && Math.abs(ev.getRawX() - downRawX) > 30) {
                    // During a horizontal swipe the ancestor three levels up is told not to
                    // intercept, so this layout keeps the gesture; ACTION_UP releases it. The
                    // layout needs at least three ancestors.
                    getParent().getParent().getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
                getParent().getParent().getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void animateOut(float f) {
        int screenWidth = ScreenUtil.getScreenWidth(getContext());
        ValueAnimator animator;
        // Negative f means a drag to the left, ending at -width, past the left edge; otherwise it
        // ends at width plus screen width, beyond the right edge, over 300 ms.
        if (f < 0){
            animator = ValueAnimator.ofFloat(getX(), -getWidth());
        }else{
            animator = ValueAnimator.ofFloat(getX(), getWidth() + screenWidth);
        }
        animator.setTarget(this);
        animator.setDuration(300).start();
        animator.addUpdateListener(new SlideAnimatorListener(this, screenWidth));
    }

    /**
     * originX is the resting x that drags are offset from and that the layout returns to.
     */
    public void setSwipeConfig(boolean enable, float x){
        swipeEnabled = enable;
        originX = x;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (closeListener != null) {
                    return closeListener.onTouchDownIntercept();
                }
            case MotionEvent.ACTION_MOVE:
                if (swipeEnabled && Math.abs(event.getRawX() - downRawX) > 30) {
                    // Example: originX 100, down at raw x 200 and the finger at 260 puts the
                    // layout at x 160.
                    setX(originX + event.getRawX() - downRawX);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (swipeEnabled) {
                    // getWidth() / 2 uses integer division; a width of 400 needs a 200 px drag to
                    // dismiss.
                    if (Math.abs(event.getRawX() - downRawX) >= getWidth() / 2) {
                        animateOut(event.getRawX() - downRawX);
                    } else {
                        setX(originX);
                    }
                    // The click check runs only when swiping is enabled, after the position is
                    // settled.
                    if (Math.abs(event.getRawX() - downRawX) <= 30){
                        if (closeListener != null) {
                            closeListener.onSmallVideoClick();
                        }
                    }
                }
                break;
            default:
                break;
        }
        // super always runs, except for ACTION_DOWN when a listener is set.
        return super.onTouchEvent(event);
    }

    public interface OnCloseSmallVideoListener {
        void onSmallVideoDismiss();
        boolean onTouchDownIntercept();
        void onSmallVideoClick();
    }
}
