/*
 * Runs when the SharePopup closes and removes the same layout listener instance the popup added to
 * the anchor's view tree observer, so that listener stops firing.
 */
package com.galdeza.education.ui.widget;

import android.view.View;
import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final SharePopup popup;
    final View anchor;

    PopupDismissListener(SharePopup sharePopup, View view) {
        this.anchor = view;
        this.popup = sharePopup;
    }

    @Override
    public void onDismiss() {
        anchor.getViewTreeObserver().removeGlobalOnLayoutListener(popup.layoutListener);
    }
}
