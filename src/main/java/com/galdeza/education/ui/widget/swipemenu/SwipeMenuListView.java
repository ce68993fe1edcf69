/*
 * Tracks each touch gesture to decide whether it is a horizontal swipe on a row that has a menu.
 * If it is, the list takes the gesture from its own scrolling, scrolls that row's SwipeMenuView by
 * the finger's travel, and snaps it open or shut on release. startTouch records the down point and
 * the row under it and closes any other open row; isHorizontalSwipe then gates the moves. The
 * adapter wrapper turns every row into a SwipeMenuView, and button taps come back through
 * onMenuButtonClick.
 */
package com.galdeza.education.ui.widget.swipemenu;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.WrapperListAdapter;

/**
 * A ListView whose rows slide left to open the menu that the SwipeMenuCreator builds for them. A
 * tap on a menu button reaches the OnMenuItemClickListener with the row's position, and the row
 * closes unless the listener keeps it open by returning true. At most one row is open at a time.
 */
public class SwipeMenuListView extends ListView {

    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener onMenuItemClickListener;
    /**
     * Smallest travel in pixels that counts as a drag, scaled for screen density. A horizontal
     * move must exceed it while the vertical move stays under it.
     */
    private final int touchSlop;
    private float downX;
    private float downY;
    /**
     * True from the first move judged horizontal until the finger lifts or the gesture is
     * cancelled; while it is set, every move scrolls the row.
     */
    private boolean swiping;
    /**
     * The row's scroll offset at the down event, so a drag on a row that is already open continues
     * from where its menu stands.
     */
    private int startScroll;
    /**
     * The row under the last down event, or null when the touch fell outside any row; a later
     * touch elsewhere closes this row.
     */
    private SwipeMenuView touchView;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.onMenuItemClickListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Every adapter is wrapped so the list only ever sees SwipeMenuView rows; null passes
        // through so the list can be cleared.
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    void onMenuButtonClick(SwipeMenuView row, int index) {
        // Without a listener the row always closes after a tap.
        boolean keepOpen = onMenuItemClickListener != null
                && onMenuItemClickListener.onMenuItemClick(row.getPosition(), row.getMenu(), index);
        if (!keepOpen) {
            row.closeMenu();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The down event is recorded here as well as in onTouchEvent, because a child that
        // consumes the touch would keep it from reaching onTouchEvent.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            startTouch(ev);
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && isHorizontalSwipe(ev)) {
            // Taking the gesture once it turns horizontal cancels it for the row's content, so it
            // isn't seen as a press, and the following moves go to onTouchEvent.
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (isHorizontalSwipe(ev)) {
                    swiping = true;
                    // Keeps an enclosing scrolling view from taking over the gesture while the row
                    // is dragged.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (swiping) {
                    // Travel to the left adds to the starting offset. With startScroll 0, a down
                    // at x 400 and a move to x 300, the row scrolls 100 pixels; swipe clamps the
                    // result to the menu's width.
                    touchView.swipe(startScroll + (int) (downX - ev.getX()));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (swiping) {
                    // With a 240-pixel menu, a release at scroll 130 opens it and one at 100
                    // closes it. Either way the event is consumed, so the list doesn't treat it as
                    // a click.
                    swiping = false;
                    // Past half its width the menu opens, else it closes again.
                    if (touchView.getScrollX() > touchView.getMenuWidth() / 2) {
                        touchView.openMenu();
                    } else {
                        touchView.closeMenu();
                    }
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void startTouch(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        swiping = false;
        int position = pointToPosition((int) downX, (int) downY);
        // pointToPosition gives an adapter position, but getChildAt counts only the views on
        // screen, hence the offset by the first visible position.
        View child = position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
        // Any child that isn't a SwipeMenuView leaves touchView null, so its gestures never swipe.
        SwipeMenuView row = child instanceof SwipeMenuView ? (SwipeMenuView) child : null;
        // A new touch on another row, or outside all rows, closes the row that was open, keeping
        // at most one open.
        if (touchView != null && touchView != row && touchView.isOpen()) {
            touchView.closeMenu();
        }
        touchView = row;
        startScroll = row == null ? 0 : row.getScrollX();
    }

    private boolean isHorizontalSwipe(MotionEvent ev) {
        // A row whose buttons are all hidden has a width of 0 and never swipes. Once swiping is
        // set, the check stays true even if the finger later drifts vertically past the slop.
        return touchView != null && touchView.getMenuWidth() > 0
                && (swiping || (Math.abs(ev.getX() - downX) > touchSlop && Math.abs(ev.getY() - downY) < touchSlop));
    }

    /**
     * position is the one set on the row at its last bind. index is the button's place in the
     * menu's item list, counting hidden buttons.
     */
    public interface OnMenuItemClickListener {
        /** Returns true to keep the row's menu open. */
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    /**
     * Wraps the list's adapter: each row is the adapter's view inside a SwipeMenuView with the
     * creator's menu, closed whenever the row is bound again.
     */
    class MenuAdapter implements WrapperListAdapter {
        private final ListAdapter adapter;

        MenuAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SwipeMenuView row;
            // A recycled row keeps its menu and buttons and only rebinds its content; the old
            // content view is passed to the wrapped adapter for reuse.
            if (convertView instanceof SwipeMenuView) {
                row = (SwipeMenuView) convertView;
                row.setContentView(adapter.getView(position, row.getContentView(), parent));
            } else {
                // A new row gets a fresh menu from the creator. With no creator the menu stays
                // empty and the row can't swipe.
                SwipeMenu menu = new SwipeMenu(getContext());
                if (menuCreator != null) {
                    menuCreator.createSwipeMenu(menu);
                }
                row = new SwipeMenuView(adapter.getView(position, null, parent), menu, SwipeMenuListView.this);
                // AbsListView parameters: full width, with the height taken from the content.
                row.setLayoutParams(SwipeMenuView.rowParams());
            }
            row.setPosition(position);
            // A recycled row may still be scrolled open from its earlier position, so each bind
            // starts closed.
            row.closeMenu();
            if (menuCreator != null) {
                // Runs after the position is set and the row is closed, so the creator can hide or
                // change buttons for this position; hidden buttons drop out of the menu width.
                menuCreator.configureMenuView(position, row);
            }
            return row;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return adapter;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return adapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return adapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            adapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return adapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return adapter.isEmpty();
        }
    }
}
