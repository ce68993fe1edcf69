/*
 * Shows subscribed items in a top grid and unsubscribed items in a bottom grid, both loaded from
 * SubscriptionManager, and lets the user move items between the grids or reorder the top one.
 * onTouch maps each touch to a grid position and item, then runs onDragStart, onDragMove or
 * onDragEnd. A long press in between sets dragging and floats a bitmap copy of the pressed cell
 * that follows the finger, while a press without one moves the item to the other grid. saveOrder
 * writes the resulting order back.
 */
package com.galdeza.education.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galdeza.education.R;
import com.galdeza.education.dao.SubscriptionItem;
import com.galdeza.education.ui.adapter.SubscriptionAdapter2;
import com.galdeza.education.ui.base.BaseActivity;
import com.galdeza.education.util.SubscriptionManager;

import java.util.List;

/**
 * 自定义可拖拽views
 */
public class DragChannelView extends LinearLayout implements View.OnLongClickListener, View.OnTouchListener {
    private SubscriptionManager subscriptionManager;

    @Bind(R.id.grid_top)
    DragGridView gridTop;
    @Bind(R.id.grid_bottom)
    DragGridView gridBottom;

    private SubscriptionAdapter2 subscribedAdapter;
    private SubscriptionAdapter2 unsubscribedAdapter;

    private List<SubscriptionItem> subscribedItems;
    private List<SubscriptionItem> unsubscribedItems;

    /**
     * Child view of the source grid at the pressed position; it is captured at ACTION_DOWN and
     * snapshotted into the floating copy.
     */
    private View dragItemView;
    /**
     * Item under the current touch point, recomputed for every event and null when the point hits
     * no item.
     */
    private SubscriptionItem touchedItem;
    private SubscriptionItem draggedItem;
    private DragGridView sourceGrid;

    /**
     * Set by onLongClick and cleared at the end of every onDragEnd; while true, this view
     * intercepts touches from its children.
     */
    private boolean dragging;

    private int downX = 0;
    private int downY = 0;
    public int touchRawX;
    public int touchRawY;
    /**
     * Distance from the cell's top-left corner to the finger, so the copy keeps the same point
     * under the finger while moving.
     */
    private int grabOffsetX = 0;
    private int grabOffsetY = 0;
    /**
     * Position pressed at ACTION_DOWN; tapping or dragging an item out of the top grid requires it
     * to be above 0.
     */
    private int dragStartPosition = 0;
    private int lastPosition = -1;
    private int currentPosition = -1;
    private int topBoundary;
    private int dragPadding = 20;

    // 创建View时，所使用的LayoutParams
    private WindowManager.LayoutParams windowParams = null;
    private double dragScale = 1.0d;
    private WindowManager windowManager = null;
    private View floatingView = null;


    public DragChannelView(Context context) {
        this(context, null);
    }

    public DragChannelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragChannelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        // The children must be inflated before bind can find grid_top and grid_bottom, and
        // loadItems needs both grids bound.
        LayoutInflater.from(getContext()).inflate(R.layout.drag_view, this);
        ButterKnife.bind(this, this);
        this.setOnTouchListener(this);
        this.setOnLongClickListener(this);
        subscriptionManager = SubscriptionManager.getInstance(getContext());
        loadItems();
    }

    /**
     * 加载数据
     */
    public void loadItems() {
        if (subscribedItems != null) {
            subscribedItems.clear();
        }
        if (unsubscribedItems != null) {
            unsubscribedItems.clear();
        }
        subscribedItems = subscriptionManager.getSelectedItems(true);
        if (subscribedItems != null && subscribedItems.size() > 0) {
            for (int i = 0; i < subscribedItems.size(); i++) {
                // Each item's selected flag is set to match its grid, because the drag code picks
                // the source grid and the allowed moves from getSelected.
                subscribedItems.get(i).setSelected(true);
            }
        }
        unsubscribedItems = subscriptionManager.getSelectedItems(false);
        if (unsubscribedItems != null && unsubscribedItems.size() > 0) {
            for (int i = 0; i < unsubscribedItems.size(); i++) {
                unsubscribedItems.get(i).setSelected(false);
            }
        }
        subscribedAdapter = new SubscriptionAdapter2(getContext(), subscribedItems, 1);
        unsubscribedAdapter = new SubscriptionAdapter2(getContext(), unsubscribedItems, 2);
        // Each grid gets a fixed height from getRowOffset of its item count; onDragEnd repeats
        // this after items change grids.
        gridTop.getLayoutParams().height = subscribedAdapter.getRowOffset(subscribedItems.size());
        gridTop.setAdapter(subscribedAdapter);

        gridBottom.getLayoutParams().height = unsubscribedAdapter.getRowOffset(unsubscribedItems.size());
        gridBottom.setAdapter(unsubscribedAdapter);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getAction();
        // The context must be a BaseActivity; the casts fail otherwise.
        if (topBoundary == 0) {
            Rect rect = new Rect();
            ((Activity) getContext()).getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            View toolbar = ((BaseActivity) getContext()).getToolbar();
            topBoundary = (toolbar != null ? toolbar.getHeight() : 0) + rect.top;
        }

        int position = -1;
        touchRawX = (int) event.getRawX();
        touchRawY = (int) event.getRawY();
        touchedItem = null;

        // Touch coordinates are local to this view; subtracting each grid's top turns them into
        // that grid's coordinates for pointToPosition.
        int x = (int) event.getX();
        int y = (int) event.getY();
        int selectedRow = gridTop.pointToPosition(x, y - gridTop.getTop());
        int unSelectedRow = gridBottom.pointToPosition(x, y - gridBottom.getTop());
        // The top grid is checked first and its position 0 is excluded; the bottom grid accepts 0.
        // A top hit at 3 with first visible 0 reads item 3.
        if (selectedRow >= 1 && subscribedAdapter.getCount() > selectedRow) {
            position = selectedRow;
            touchedItem = subscribedAdapter.getItem(position - gridTop.getFirstVisiblePosition());
        } else if (unSelectedRow >= 0 && unsubscribedAdapter.getCount() > unSelectedRow) {
            position = unSelectedRow;
            touchedItem = unsubscribedAdapter.getItem(position - gridBottom.getFirstVisiblePosition());
        }

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                onDragStart(event, position);
                break;
            case MotionEvent.ACTION_MOVE:
                onDragMove(event, position);
                break;
            case MotionEvent.ACTION_UP:
                onDragEnd(event);
                break;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    onDragEnd(event);
                }
                break;
        }
        // Returning false lets the view's own touch handling run, which detects the long press
        // that calls onLongClick.
        return false;
    }


    private void onDragStart(MotionEvent event, int position) {
        dragItemView = null;
        draggedItem = null;
        dragStartPosition = position;
        lastPosition = position;
        downX = (int) event.getX();
        downY = (int) event.getY();
        if (touchedItem != null) {
            draggedItem = touchedItem;
            // The source grid follows the item's selected flag, which loadItems and every move
            // keep in step with its grid.
            sourceGrid = draggedItem.getSelected() ? gridTop : gridBottom;
            if (sourceGrid != null)
                dragItemView = sourceGrid.getChildAt(position);
        }
    }

    private void onDragMove(MotionEvent event, int position) {
        if (dragging) {
            // Example: raw (300, 500), grab offset (40, 30), padding 20 and grid top 100 place the
            // copy at (240, 550).
            moveDragView(touchRawX - grabOffsetX - dragPadding, touchRawY - grabOffsetY - dragPadding + sourceGrid.getTop());
            currentPosition = position;
            // Only an item still in the top grid is rearranged, and only when the finger reaches a
            // new valid position.
            if (currentPosition != lastPosition && draggedItem.getSelected() && position > -1) {
                lastPosition = currentPosition;
                // Hovering over a bottom-grid item moves the dragged item to the bottom grid;
                // otherwise it is removed and reinserted at the hovered top position.
                if (draggedItem.getSelected() && !touchedItem.getSelected()) {
                    subscribedAdapter.removeItem(draggedItem);
                    unsubscribedAdapter.addItem(draggedItem);
                    draggedItem.setSelected(false);
                } else {
                    subscribedAdapter.removeItem(draggedItem);
                    subscribedAdapter.insertItem(draggedItem, position);
                }
            }
        }
    }

    private void onDragEnd(MotionEvent event) {
        if (!dragging) {
            // No long press happened: a top-grid item pressed above position 0 moves to the bottom
            // grid, and a bottom-grid item moves to the top.
            if (draggedItem != null && draggedItem.getSelected()) {
                if (dragStartPosition > 0) {
                    subscribedAdapter.removeItem(draggedItem);
                    unsubscribedAdapter.addItem(draggedItem);
                    draggedItem.setSelected(false);
                }
            } else if (draggedItem != null && !draggedItem.getSelected()) {
                subscribedAdapter.addItem(draggedItem);
                unsubscribedAdapter.removeItem(draggedItem);
                draggedItem.setSelected(true);
            }
        } else if (dragItemView != null) {
            if (draggedItem != null) {
                draggedItem.setShow(true);
            }
            removeDragView();
            subscribedAdapter.notifyDataSetChanged();
            unsubscribedAdapter.notifyDataSetChanged();
        }
        gridTop.getLayoutParams().height = subscribedAdapter.getRowOffset(subscribedAdapter.getCount());
        gridBottom.getLayoutParams().height = unsubscribedAdapter.getRowOffset(unsubscribedAdapter.getCount());
        dragging = false;
    }

    @Override
    public boolean onLongClick(View v) {
        boolean result = false;
        if (dragItemView != null && sourceGrid != null && draggedItem != null && draggedItem.getSelected()) {
            // Only top-grid items above position 0 can be dragged.
            if (dragStartPosition > 0) {
                getParent().requestDisallowInterceptTouchEvent(true);
                dragging = true;
                // Clearing and re-enabling the drawing cache captures the cell as it looks now;
                // createBitmap copies it for the floating window.
                dragItemView.destroyDrawingCache();
                dragItemView.setDrawingCacheEnabled(true);
                Bitmap bm = Bitmap.createBitmap(dragItemView.getDrawingCache());
                grabOffsetX = downX - dragItemView.getLeft();
                grabOffsetY = downY - dragItemView.getTop();
                if (draggedItem != null) {
                    // The item is marked not shown and its grid refreshed while the copy floats;
                    // onDragEnd marks it shown again.
                    draggedItem.setShow(false);
                }
                ((SubscriptionAdapter2) sourceGrid.getAdapter()).notifyDataSetChanged();
                showDragView(bm, touchRawX - grabOffsetX - dragPadding, touchRawY - grabOffsetY - dragPadding + sourceGrid.getTop());
                result = true;
            }
        }
        return result;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While dragging, touch events stop at this view so its onTouch keeps receiving the moves.
        return dragging;
    }


    public void showDragView(Bitmap bm, int x, int y) {
        removeDragView();
        windowParams = new WindowManager.LayoutParams();
        windowParams.gravity = Gravity.TOP | Gravity.LEFT;
        windowParams.x = x;
        windowParams.y = y;
        windowParams.width = (int) (dragScale * bm.getWidth());
        windowParams.height = (int) (dragScale * bm.getHeight());
        // The window takes no focus or touches, so the finger's events still reach this view; x
        // and y are screen coordinates like the raw touch values.
        windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        windowParams.format = PixelFormat.TRANSLUCENT;
        windowParams.windowAnimations = 0;
        ImageView imageView = new ImageView(getContext());
        imageView.setImageBitmap(bm);
        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        windowManager.addView(imageView, windowParams);
        floatingView = imageView;
    }

    private void removeDragView() {
        if (floatingView != null) {
            windowManager.removeView(floatingView);
            floatingView = null;
        }
    }

    private void moveDragView(int x, int y) {
        if (floatingView != null) {
            windowParams.alpha = 0.6f;
            windowParams.x = x;
            windowParams.y = y;
            windowManager.updateViewLayout(floatingView, windowParams);
        }
    }

    /**
     * 保存顺序
     */
    public void saveOrder() {
        subscribedItems.clear();
        subscribedItems.addAll(subscribedAdapter.getItems());
        unsubscribedItems.clear();
        unsubscribedItems.addAll(unsubscribedAdapter.getItems());
        int order = 0;
        if (subscribedItems != null) {
            for (SubscriptionItem item : subscribedItems) {
                item.setOrder(order++);
                subscriptionManager.update(item);
            }
        }
        if (unsubscribedItems != null) {
            for (SubscriptionItem item : unsubscribedItems) {
                item.setOrder(order++);
                subscriptionManager.update(item);
            }
        }
    }

}
