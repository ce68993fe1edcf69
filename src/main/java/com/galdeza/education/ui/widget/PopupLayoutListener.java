/*
 * Global-layout listener that SharePopup registers on its anchor view. On each layout pass it
 * resizes the popup when the anchor's height has changed by exactly navigationBarHeight. It
 * dismisses the popup once the orientation differs from the one captured at creation.
 */
package com.galdeza.education.ui.widget;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

class PopupLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final SharePopup popup;

    PopupLayoutListener(SharePopup sharePopup) {
        this.popup = sharePopup;
    }

    @Override
    public void onGlobalLayout() {
        int anchorHeight = popup.anchorView.getHeight();
        // Example with navigationBarHeight 96: the stored height is 1920 and the new one is 1824,
        // a difference of 96, so the popup loses 96 pixels. The stored height is updated only on
        // such a match.
        if (popup.anchorHeight - anchorHeight == popup.navigationBarHeight){
            popup.update(ViewGroup.LayoutParams.MATCH_PARENT, popup.popupView.getHeight() - popup.navigationBarHeight);
            popup.anchorHeight = anchorHeight;
        }else if (popup.anchorHeight - anchorHeight == -popup.navigationBarHeight){
            popup.update(ViewGroup.LayoutParams.MATCH_PARENT, popup.popupView.getHeight() + popup.navigationBarHeight);
            popup.anchorHeight = anchorHeight;
        }
        int orientation = popup.configuration.orientation;
        if (popup.orientation != orientation){
            popup.dismiss();
        }
    }
}
