/*
 * Touch handler on the share popup's whole content view. When a finger lifts above the top edge of
 * the inner pop_layout panel, it dismisses the popup, and it consumes every touch it receives.
 */
package com.galdeza.education.ui.widget;

import android.view.MotionEvent;
import android.view.View;

import com.galdeza.education.R;

class OutsideTouchListener2 implements View.OnTouchListener {
    final SharePopup popup;

    OutsideTouchListener2(SharePopup sharePopup) {
        this.popup = sharePopup;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        View inView = popup.popupView.findViewById(R.id.pop_layout);
        int top = inView.getTop();
        int y = (int) event.getY();
        if (event.getAction() == MotionEvent.ACTION_UP){
            // Only a release above the panel's top edge counts; touches on or below it are
            // swallowed by the true return.
            if (y < top){
                v.performClick();
                popup.dismiss();
            }
        }
        return true;
    }
}
