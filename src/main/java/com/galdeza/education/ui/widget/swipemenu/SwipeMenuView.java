/*
 * Builds one centred TextView per menu item into a horizontal LinearLayout and stacks it with the
 * content view in a FrameLayout. It then measures and lays out both itself: the content at the
 * row's full width, and the menu just past the right edge at the width of its visible buttons.
 * Opening or closing only changes this view's horizontal scroll, between 0 and that width. Button
 * taps go through MenuButtonClickListener to the owning list, which decides whether the row
 * closes.
 */
package com.galdeza.education.ui.widget.swipemenu;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One row of a SwipeMenuListView: the adapter's view at full width with the menu's buttons laid
 * out after it, off screen to the right. Sliding scrolls the row left to show them.
 */
public class SwipeMenuView extends FrameLayout {

    private final SwipeMenuListView listView;
    private final SwipeMenu menu;
    private final LinearLayout menuView;
    private View contentView;
    private int position;

    public SwipeMenuView(View contentView, SwipeMenu menu, SwipeMenuListView listView) {
        super(menu.getContext());
        this.listView = listView;
        this.menu = menu;
        menuView = new LinearLayout(menu.getContext());
        menuView.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < menu.getMenuItems().size(); i++) {
            SwipeMenuItem item = menu.getMenuItems().get(i);
            TextView button = new TextView(menu.getContext());
            button.setGravity(Gravity.CENTER);
            button.setText(item.getTitle());
            button.setTextColor(item.getTitleColor());
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTitleSize());
            button.setBackgroundDrawable(item.getBackground());
            // The index is the item's place in the menu list, fixed here, so it doesn't shift when
            // other buttons are hidden.
            button.setOnClickListener(new MenuButtonClickListener(this, i));
            menuView.addView(button, new LinearLayout.LayoutParams(item.getWidth(), LayoutParams.MATCH_PARENT));
        }
        // menuView is added first and the content later at index 0, so the content always stays
        // the first child.
        addView(menuView);
        setContentView(contentView);
    }

    void setContentView(View view) {
        // Rebinding often returns the same content view; skipping then avoids removing and
        // re-adding it.
        if (contentView != view) {
            if (contentView != null) {
                removeView(contentView);
            }
            contentView = view;
            addView(view, 0);
        }
    }

    public View getContentView() {
        return contentView;
    }

    public LinearLayout getMenuView() {
        return menuView;
    }

    public SwipeMenu getMenu() {
        return menu;
    }

    public int getPosition() {
        return position;
    }

    void setPosition(int position) {
        this.position = position;
    }

    /** Width of the buttons that show: hidden ones take no room. */
    int getMenuWidth() {
        int width = 0;
        for (int i = 0; i < menuView.getChildCount(); i++) {
            if (menuView.getChildAt(i).getVisibility() != GONE) {
                // Child i was built from item i, so the widths line up. A button set INVISIBLE
                // still takes room; only GONE ones don't.
                width += menu.getMenuItems().get(i).getWidth();
            }
        }
        return width;
    }

    /** Slides the row so that offset pixels of the menu show, within 0 and the menu's width. */
    void swipe(int offset) {
        // With a 240-pixel menu, an offset of 300 stops at 240 and one of -50 stops at 0, so the
        // row never scrolls past either end.
        scrollTo(Math.max(0, Math.min(offset, getMenuWidth())), 0);
    }

    public boolean isOpen() {
        // A partly revealed menu also counts as open, so startTouch closes it too.
        return getScrollX() > 0;
    }

    public void openMenu() {
        scrollTo(getMenuWidth(), 0);
    }

    public void closeMenu() {
        scrollTo(0, 0);
    }

    void onMenuButtonClick(int index) {
        listView.onMenuButtonClick(this, index);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The content is forced to the row's width and keeps the height spec the list passed; its
        // measured height becomes the row's height.
        contentView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
        int height = contentView.getMeasuredHeight();
        // The menu takes exactly its visible buttons' width and the content's height, so the
        // buttons fill the row's height.
        menuView.measure(MeasureSpec.makeMeasureSpec(getMenuWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        contentView.layout(0, 0, width, contentView.getMeasuredHeight());
        // Placed just beyond the right edge, the menu shows only as the row scrolls left. At a
        // scroll equal to the menu width, it fills the last part of the row.
        menuView.layout(width, 0, width + menuView.getMeasuredWidth(), menuView.getMeasuredHeight());
    }

    /**
     * Static, holding the row and the index itself; there is one instance per button.
     */
    static class MenuButtonClickListener implements OnClickListener {
        final SwipeMenuView row;
        final int index;

        MenuButtonClickListener(SwipeMenuView row, int index) {
            this.row = row;
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            row.onMenuButtonClick(index);
        }
    }

    /** A row's layout parameters in the list. */
    static ViewGroup.LayoutParams rowParams() {
        return new android.widget.AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }
}
