/*
 * ListView whose rows can be swiped sideways and flung off screen. dispatchTouchEvent records the
 * touched row on down and decides on move whether the gesture is a swipe. onTouchEvent then drags
 * that row's content and picks a direction on release. computeScroll runs the Scroller animation
 * and afterwards reports the row to RemoveListener, which must be set before any swipe finishes.
 * The list itself removes nothing; the listener does.
 */
package com.galdeza.education.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.Scroller;

/**
 * 滑动删除listView
 */
public class SlideCutListView extends ListView {
    /**
     * Last touch X. onTouchEvent moves it along with the finger, so each move scrolls by the step
     * since the previous event.
     */
    private int downX;
    private int downY;
    /**
     * Full display width in pixels, used as the fling distance and, divided by 5, as the settle
     * threshold.
     */
    private int screenWidth;
    private Scroller scroller;
    private int touchSlop;
    /**
     * Adapter position of the row being swiped, or INVALID_POSITION when the down touch hit no
     * swipeable row.
     */
    private int touchPosition;
    private View touchedView;
    private Direction direction;
    /**
     * Set on move once a swipe is recognised. While it is true and a row is held, onTouchEvent
     * drives the row instead of the list.
     */
    private boolean swiping = false;
    private VelocityTracker velocityTracker;

    private RemoveListener removeListener;

    public SlideCutListView(Context context) {
        this(context, null);
    }

    public SlideCutListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        screenWidth = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        setScrollbarFadingEnabled(true);
    }

    public void setRemoveListener(RemoveListener removeListener) {
        this.removeListener = removeListener;
    }

    public enum Direction {
        RIGHT, LEFT
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                trackVelocity(ev);
                // A down while a fling is still animating is passed on without replacing
                // touchPosition or touchedView, so the running animation keeps its row.
                if (!scroller.isFinished()) {
                    return super.dispatchTouchEvent(ev);
                }
                downX = (int) ev.getX();
                downY = (int) ev.getY();
                touchPosition = pointToPosition(downX, downY);
                if (touchPosition == INVALID_POSITION) {
                    return super.dispatchTouchEvent(ev);
                }
                // The header and the footer are not slid away; they still scroll the list and take taps.
                if (touchPosition < getHeaderViewsCount() || touchPosition >= getCount() - getFooterViewsCount()) {
                    touchPosition = INVALID_POSITION;
                    return super.dispatchTouchEvent(ev);
                }
                // The child index is the position minus the first visible position, since children
                // exist only for visible rows.
                touchedView = getChildAt(touchPosition - getFirstVisiblePosition());
                break;
            case MotionEvent.ACTION_MOVE:
                // A swipe starts on either a horizontal speed above 600 px/s, or a horizontal move
                // past touchSlop while vertical movement stays under it.
                if (touchPosition != INVALID_POSITION && ((Math.abs(getScrollVelocity()) > 600) || (Math.abs(ev.getX() - downX) > touchSlop) && (Math.abs(ev.getY() - downY) < touchSlop))) {
                    swiping = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // The list handles the up first, and that reaches onTouchEvent, which still needs
                // the tracker for velocity; only then is the tracker recycled.
                boolean handled = super.dispatchTouchEvent(ev);
                recycleVelocityTracker();
                return handled;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Scrolls the row content from its current scrollX to -screenWidth, so the row slides right.
     * For example, width 1080 and scrollX -300 give delta 780, a move of -780 over 780 ms.
     */
    private void animateDismissRight() {
        direction = Direction.RIGHT;
        int delta = screenWidth + touchedView.getScrollX();// 长度区别
        scroller.startScroll(touchedView.getScrollX(), 0, -delta, 0, Math.abs(delta));
        postInvalidate();
    }

    /**
     * Mirror of animateDismissRight toward +screenWidth: width 1080 and scrollX 300 give a 780 px
     * move to 1080 taking 780 ms.
     */
    private void animateDismissLeft() {
        direction = Direction.LEFT;
        int delta = screenWidth - touchedView.getScrollX();// 长度区别
        scroller.startScroll(touchedView.getScrollX(), 0, delta, 0, Math.abs(delta));
        postInvalidate();
    }

    /**
     * After a slow release, a row dragged past one fifth of the width in either direction is flung
     * that way, for example past 216 px on a 1080 px screen. Otherwise it snaps back to 0.
     */
    private void settleItem() {
        if (touchedView.getScrollX() >= screenWidth / 5) {
            animateDismissLeft();
        } else if (touchedView.getScrollX() <= -screenWidth / 5) {
            animateDismissRight();
        } else {
            touchedView.scrollTo(0, 0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (swiping && touchPosition != INVALID_POSITION) {
            // Keeps parents from taking over the horizontal drag.
            requestDisallowInterceptTouchEvent(true);
            trackVelocity(ev);
            final int action = ev.getAction();
            switch (action) {
                case MotionEvent.ACTION_MOVE:
                    int moveX = (int) ev.getX();
                    // 1.cancel onTouch Event
                    MotionEvent cancelEvent = MotionEvent.obtain(ev);
                    if (cancelEvent != null) {
                        cancelEvent.setAction(MotionEvent.ACTION_CANCEL | (ev.getActionIndex() << MotionEvent.ACTION_POINTER_INDEX_SHIFT));
                        onTouchEvent(cancelEvent);
                        cancelEvent.recycle();
                    }
                    // 2.let item follow finger
                    int deltaX = downX - moveX;
                    downX = moveX;
                    touchedView.scrollBy(deltaX, 0);
                    return true;
                case MotionEvent.ACTION_UP:
                    // The velocity is doubled: 400 px/s to the right becomes 800 and flings right,
                    // and anything within ±600 after doubling falls to settleItem.
                    int velocity = getScrollVelocity() * 2;
                    if (velocity > 600) {
                        animateDismissRight();
                    } else if (velocity < -600) {
                        animateDismissLeft();
                    } else {
                        settleItem();
                    }
                    recycleVelocityTracker();
                    swiping = false;
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void computeScroll() {
        // Each frame copies the Scroller's position to the held row and requests another frame
        // until the animation ends.
        if (scroller.computeScrollOffset()) {
            touchedView.scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
            if (scroller.isFinished()) {
                // A finished swipe with no listener throws instead of dropping the removal.
                if (removeListener == null) {
                    throw new NullPointerException("RemoveListener is null, we should called setRemoveListener()");
                }
                // The row's content goes back to 0. Direction and position are copied because a
                // new touch can change them before the posted run.
                touchedView.scrollTo(0, 0);
                // Removed once this frame is drawn, since the list is still drawing the rows it laid out.
                final Direction removed = direction;
                final int position = touchPosition;
                post(new Runnable() {
                    @Override
                    public void run() {
                        removeListener.onItemRemoved(removed, position);
                    }
                });
            }
        }
    }

    private void trackVelocity(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * Velocity in pixels per second along X. The tracker must have been obtained by a preceding
     * down event.
     */
    private int getScrollVelocity() {
        velocityTracker.computeCurrentVelocity(1000);
        return (int) velocityTracker.getXVelocity();
    }

    /**
     * Receives the swiped row's adapter position and the direction it left in, once its animation
     * ends.
     */
    public interface RemoveListener {
        public void onItemRemoved(Direction direction, int position);
    }
}
