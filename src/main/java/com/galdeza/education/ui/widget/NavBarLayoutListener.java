/*
 * Keeps a BottomPopupWindow's height in step with its anchor when the navigation bar appears or
 * disappears.
 */
package com.galdeza.education.ui.widget;

import android.view.ViewTreeObserver;

class NavBarLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final BottomPopupWindow popup;

    NavBarLayoutListener(BottomPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onGlobalLayout() {
        final int newHeight = popup.anchor.getHeight();
        // Only a change of exactly navBarHeight counts. With a 126 px bar, the anchor going from
        // 1920 to 1794 shrinks the popup by 126, and the reverse grows it. The -1 keeps the width,
        // and any other change leaves anchorHeight as it was.
        if (popup.anchorHeight - newHeight == popup.navBarHeight) {
            popup.update(-1, popup.contentView.getHeight() - popup.navBarHeight);
            popup.anchorHeight = newHeight;
        } else if (popup.anchorHeight - newHeight == -popup.navBarHeight) {
            popup.update(-1, popup.contentView.getHeight() + popup.navBarHeight);
            popup.anchorHeight = newHeight;
        }

    }
}
