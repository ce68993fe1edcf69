/*
 * Dismisses a BottomPopupWindow when a touch is released above the top of its pop_layout panel.
 */
package com.galdeza.education.ui.widget;

import android.view.MotionEvent;
import android.view.View;

import com.galdeza.education.R;

class OutsideTouchListener implements View.OnTouchListener {
    final BottomPopupWindow popup;

    OutsideTouchListener(BottomPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int top = popup.contentView.findViewById(R.id.pop_layout).getTop();
        int y = (int) event.getY();
        // Only ACTION_UP is checked. The listener returns true for every event, so the content
        // view consumes all touches that reach it.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (y < top) {
                v.performClick();
                popup.dismiss();
            }
        }
        return true;
    }
}
