/*
 * Tracks a RecyclerView's scroll and does two things on every scroll event: it enables the
 * SwipeRefreshLayout only while item 0 is fully visible, and it places a header that follows one
 * tracked item. Direction events from ScrollDirectionListener are forwarded to the ScrollCallback,
 * which also performs the actual header layout. The list must use a LinearLayoutManager, since the
 * code casts to it, and callback must be non-null because it is called without a check.
 */
package com.galdeza.education.util;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

public class RefreshScrollListener extends ScrollDirectionListener {
    /**
     * Adapter position of the item the header follows, -1 if none.
     */
    private int scrollPosition = -1;

    /**
     * Receives header placement and scroll events.
     */
    private ScrollCallback callback;

    /**
     * Enabled or disabled depending on the list's scroll position.
     */
    private SwipeRefreshLayout refreshLayout;

    /**
     * Used to convert the bottom margin to pixels.
     */
    private Context context;

    /**
     * Base size the header placement is derived from.
     */
    private int headerHeight;

    /**
     * @param context       used to access resources
     * @param callback      notified about header placement and scroll events
     * @param refreshLayout the refresh layout to enable or disable, may be null
     */
    public RefreshScrollListener(Context context, ScrollCallback callback, SwipeRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        this.context = context;
        this.callback = callback;
        // The screen width serves as the base header size, and every header dimension below is a
        // fraction of it.
        this.headerHeight = ScreenUtil.getScreenWidth(context);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Re-runs placement with the position stored by the last updateScrollPosition call, so the
        // header keeps following the same item; while that position is -1, only the refresh toggle
        // runs.
        updateScrollPosition(recyclerView, scrollPosition);
    }

    @Override
    public void onReachTop() {
        callback.onReachTop();
    }

    @Override
    public void onScrollTowardTop() {
        callback.onScrollTowardTop();
    }

    @Override
    public void onScrollTowardEnd() {
        callback.onScrollTowardEnd();
    }

    /**
     * Updates the tracked item position and moves the header along with it.
     *
     * @param position adapter position of the item the header follows
     */
    public void updateScrollPosition(RecyclerView recyclerView, int position) {
        this.scrollPosition = position;

        // Get the first visible item in your list
        int firstVisibleItemPosition = ((android.support.v7.widget.LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

        // Only a fully visible first item enables pull-to-refresh; a partly scrolled item 0 still
        // disables it.
        if (((android.support.v7.widget.LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition() == 0) {
            // First visible view is the first in the list
            if (refreshLayout != null) {
                refreshLayout.setEnabled(true);
            }
        } else {
            // The first visible is not the first in the list, disable pull-to-refresh
            if (refreshLayout != null) {
                refreshLayout.setEnabled(false);
            }
        }
        // Header placement runs only for a tracked position and only while the callback reports
        // the header as visible.
        if(position>-1&&callback.isHeaderVisible()) {
            int lastVisibleItemPosition = ((android.support.v7.widget.LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            // When the tracked item is off screen, the header goes to its default spot.
            if (firstVisibleItemPosition > position || lastVisibleItemPosition < position) {
                placeHeader(recyclerView);
            } else {
                // Child views are indexed from the first visible item, so position minus
                // firstVisibleItemPosition picks the tracked item's view.
                float childTop = recyclerView.getChildAt(position - firstVisibleItemPosition).getTop();
                float availableHeight = childTop + 0;
                // Example with a 1080 px screen: half the header size is 540, so a child top of
                // -600 gives -60 and the header falls back to its default spot, while a top of 200
                // inside the list animates it to y 200.
                if ((headerHeight / 2) + availableHeight <= 0 || availableHeight >= recyclerView.getBottom()) {
                    placeHeader(recyclerView);
                } else {
                    callback.animateHeader(-1, headerHeight / 2, 0, availableHeight);
                }
            }
        }
    }

    private void placeHeader(RecyclerView recyclerView) {
        // Example with a 1080 px screen: height 270 and width 540, with x 540 so the header's
        // right edge meets the screen edge, and y 270 px plus 10 dp above the list's bottom.
        int height = headerHeight / 4;
        int width = 0 + (headerHeight / 2);
        int y = recyclerView.getBottom() - height - CommonUtils.dip2px(context, 10.0F);
        int x = this.headerHeight - width;
        callback.layoutHeader(width, height, x, y);
    }

    public interface ScrollCallback {
        void onReachTop();

        void onScrollTowardTop();

        void onScrollTowardEnd();

        /**
         * Moves the header along with its item while that item is on screen.
         */
        void animateHeader(int width, int height, float x, float y);

        /**
         * Places the header at its default position.
         */
        void layoutHeader(int width, int height, float x, float y);

        boolean isHeaderVisible();
    }
}
