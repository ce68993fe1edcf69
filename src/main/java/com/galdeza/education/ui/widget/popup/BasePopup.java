/*
 * Wraps a PopupWindow that is shown centered above an anchor view. setContentView must be called
 * first. showAbove then runs prepare, which checks for the view, calls the onPrepare hook, and
 * applies the background, wrap-content sizing, focus and outside-touch settings before positioning
 * the window. Outside touches reach PopupTouchInterceptor, which dismisses the window.
 */
package com.galdeza.education.ui.widget.popup;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class BasePopup {
    protected Context context;

    protected Drawable background = null;

    protected PopupWindow popupWindow;
    protected WindowManager windowManager;
    protected View contentView;

    public BasePopup(Context context) {
        this.context = context;
        this.popupWindow = new PopupWindow(this.context);
        popupWindow.setTouchInterceptor(new PopupTouchInterceptor(this));
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * Hook for subclasses. It runs inside prepare after the content check and before the window
     * settings, so it can still assign background.
     */
    protected void onPrepare() {
    }

    protected void prepare() {
        if (contentView == null) {
            throw new IllegalStateException("setContentView was not called with a view to display.");
        }
        onPrepare();
        // A background is set in every case; on older platform versions PopupWindow only reacts to
        // outside touches and the back key when it has one.
        if (background == null) {
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
        } else
            popupWindow.setBackgroundDrawable(background);

        popupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        // Lets touches outside the window arrive as ACTION_OUTSIDE at PopupTouchInterceptor.
        popupWindow.setOutsideTouchable(true);

        popupWindow.setContentView(contentView);
    }

    public void setContentView(View contentView) {
        this.contentView = contentView;
        popupWindow.setContentView(contentView);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public void showAbove(View anchor) {
        prepare();
        int xPos, yPos;
        int[] location = new int[2];
        int[] location2 = new int[2];
        anchor.getLocationOnScreen(location);
        ((View) anchor.getParent()).getLocationOnScreen(location2);
        Rect anchorRect = new Rect(location[0], location2[1], location[0]
                + anchor.getWidth(), location2[1] + anchor.getHeight());

        // The content is measured here because it has not been laid out yet, and its size is
        // needed to place the window.
        contentView.measure(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);

        int rootHeight = contentView.getMeasuredHeight();
        int rootWidth = contentView.getMeasuredWidth();

        // Example: an anchor at x 100 that is 80 wide with a popup 200 wide gives 100 - (200 - 80)
        // / 2 = 40, which centers the popup. A parent top of 500 and a popup height of 150 give y
        // 350.
        xPos = anchorRect.left - (rootWidth - anchor.getWidth()) / 2;
        yPos = anchorRect.top - rootHeight;
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, xPos, yPos);
    }
}
