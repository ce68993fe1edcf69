/*
 * When the popup is dismissed, removes its global-layout listener from the anchor's view tree, so
 * height tracking stops once the popup is gone.
 */
package com.galdeza.education.ui.widget;

import android.view.View;
import android.widget.PopupWindow;

class DismissListener implements PopupWindow.OnDismissListener {
    final BottomPopupWindow popup;
    final View anchor;

    DismissListener(BottomPopupWindow popup, View anchor) {
        this.popup = popup;
        this.anchor = anchor;
    }

    @Override
    public void onDismiss() {
        anchor.getViewTreeObserver().removeGlobalOnLayoutListener(popup.layoutListener);
    }
}
