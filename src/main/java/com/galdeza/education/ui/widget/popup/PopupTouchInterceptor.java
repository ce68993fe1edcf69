/*
 * Touch interceptor that BasePopup installs on its window. An ACTION_OUTSIDE event dismisses the
 * popup and is consumed, and every other event returns false so the popup handles it normally.
 */
package com.galdeza.education.ui.widget.popup;

import android.view.MotionEvent;
import android.view.View;

class PopupTouchInterceptor implements View.OnTouchListener {
    final BasePopup basePopup;

    PopupTouchInterceptor(BasePopup basePopup) {
        this.basePopup = basePopup;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            basePopup.popupWindow.dismiss();
            return true;
        }
        return false;
    }
}
