/*
 * Shows a full-width popup at the top of an anchor view as soon as it is constructed. A cancel
 * button or a tap above its panel dismisses it. NavBarLayoutListener resizes it when the anchor's
 * height changes by exactly the navigation bar height, comparing against the anchorHeight and
 * navBarHeight recorded here. DismissListener unregisters that listener when the popup closes.
 */
package com.galdeza.education.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galdeza.education.R;

public class BottomPopupWindow extends PopupWindow {

    View contentView;
    private Context context;
    private TextView cancelButton;
    int anchorHeight = 0;
    int navBarHeight = 0;
    View anchor;
    /**
     * Created once per popup, so the same instance is added in the constructor and later removed
     * by DismissListener.
     */
    ViewTreeObserver.OnGlobalLayoutListener layoutListener = new NavBarLayoutListener(this);

    /**
     * contentView must contain btn_cancel and pop_layout, which the cancel and touch listeners
     * look up.
     */
    public BottomPopupWindow(View anchor, Activity activity, View contentView) {
        super(activity);
        this.context = activity;
        this.anchor = anchor;

        LayoutInflater layoutInflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        this.contentView = contentView;
        cancelButton = (TextView) this.contentView.findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(new CancelClickListener(this));

        this.setContentView(this.contentView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Baseline for NavBarLayoutListener, read before the layout listener is registered so that
        // the first comparison has a value.
        anchorHeight = anchor.getHeight();
        navBarHeight = getNavigationBarHeight();
        this.setFocusable(true);
        this.setAnimationStyle(R.style.CustomDialogStyle);
        ColorDrawable dw = new ColorDrawable(0x80000000);
        this.setBackgroundDrawable(dw);
        // The popup is shown from the constructor itself, so the listener setup below runs on a
        // popup that is already visible.
        this.showAtLocation(anchor, Gravity.TOP, 0, 0);
        this.setOnDismissListener(new DismissListener(this, anchor));
        anchor.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        Animation anim = AnimationUtils.loadAnimation(this.contentView.getContext(), R.anim.popup_in);
        this.contentView.setAnimation(anim);
        this.contentView.setOnTouchListener(new OutsideTouchListener(this));
    }

    /**
     * Looks up the platform dimension by name. getIdentifier returns 0 when the dimension doesn't
     * exist, and the height is then 0.
     */
    private int getNavigationBarHeight() {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }

}
