/*
 * Turns RecyclerView scroll deltas into three callbacks: reaching the top, starting to move toward
 * the top, and starting to move toward the end. It works only with a LinearLayoutManager, because
 * onScrolled casts to one.
 */
package com.galdeza.education.util;

import android.support.v7.widget.RecyclerView;

public abstract class ScrollDirectionListener extends RecyclerView.OnScrollListener {

    /**
     * Running sum of dy in the direction opposite to the last reported one; it is cleared when
     * scrolling stops or when a direction callback fires.
     */
    private int scrolledDistance = 0;
    private boolean movedTowardTop = false;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            scrolledDistance = 0;
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int firstVisibleItem = ((android.support.v7.widget.LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        if (((android.support.v7.widget.LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition() == 0) {
            if (movedTowardTop) {
                onReachTop();
                movedTowardTop = false;
            }
        } else if (firstVisibleItem >= 1 && scrolledDistance > 20 && movedTowardTop) {
            onScrollTowardEnd();
            movedTowardTop = false;
            scrolledDistance = 0;
        } else if (firstVisibleItem >= 1 && scrolledDistance < -20 && !movedTowardTop) {
            onScrollTowardTop();
            movedTowardTop = true;
            scrolledDistance = 0;
        }
        // Only movement against the current direction is accumulated, so continuing to scroll the
        // same way never fires a callback again.
        if ((movedTowardTop && dy > 0) || (!movedTowardTop && dy < 0)) {
            scrolledDistance += dy;
        }
    }

    public abstract void onReachTop();

    public abstract void onScrollTowardTop();

    public abstract void onScrollTowardEnd();
}
