/*
 * Draws a divider for each child of a RecyclerView, either under each item or to the right of it,
 * depending on the orientation given at construction. The two-argument constructor loads the
 * theme's list-divider drawable. The four-argument constructor also sets a thickness and a fill
 * colour, so both the drawable and a coloured rectangle may be painted at the same bounds, with
 * the rectangle on top. getItemOffsets reserves the space, and onDraw paints into it on every
 * redraw.
 */
package com.galdeza.education.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * The array holds a single attribute, so index 0 of the TypedArray read below is the
     * list-divider drawable.
     */
    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    /**
     * Thickness in pixels, used both for the reserved offset and for the painted bounds, whatever
     * the drawable's own size is; it stays 2 unless the four-argument constructor replaces it.
     */
    private int dividerHeight = 2;
    private int orientation;
    private Drawable divider;
    /**
     * Null unless the four-argument constructor ran; when set, every divider is also filled with
     * its colour.
     */
    private Paint paint;

    public DividerItemDecoration(Context context, int orientation) {
        // 1：竖直，0：水平
        if (orientation != 1 &&
                orientation != 0) {
            throw new IllegalArgumentException("请输入正确的参数！");
        }
        this.orientation = orientation;

        // The TypedArray must be recycled after reading; divider stays null if the theme defines
        // no list divider, and the draw methods then skip it.
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        a.recycle();
    }

    public DividerItemDecoration(Context context, int orientation, int dividerHeight, int dividerColor) {
        this(context, orientation);
        this.dividerHeight = dividerHeight;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(dividerColor);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Only the bottom edge is padded, whatever the orientation, so every item, the last one
        // included, gets dividerHeight pixels of space beneath it.
        outRect.set(0, 0, 0, dividerHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (orientation == 1) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    private void drawHorizontal(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Example: a child ending at y=200 with bottomMargin 4 and dividerHeight 2 gets a bar
            // from y=204 to y=206, spanning the parent's width inside its padding.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + dividerHeight;
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            if (paint != null) {
                c.drawRect(left, top, right, bottom, paint);
            }
        }
    }

    private void drawVertical(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The bar starts past the child's right margin and runs the parent's full height
            // inside its top and bottom padding.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + dividerHeight;
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            if (paint != null) {
                c.drawRect(left, top, right, bottom, paint);
            }
        }
    }
}
