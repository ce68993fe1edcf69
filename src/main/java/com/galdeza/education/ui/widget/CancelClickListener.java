/*
 * Closes the given BottomPopupWindow when its cancel button is clicked.
 */
package com.galdeza.education.ui.widget;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final BottomPopupWindow popup;

    CancelClickListener(BottomPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
