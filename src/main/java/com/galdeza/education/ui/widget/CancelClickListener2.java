/*
 * Click listener that dismisses the SharePopup it was built with; SharePopup attaches it to its
 * cancel button.
 */
package com.galdeza.education.ui.widget;

import android.view.View;

class CancelClickListener2 implements View.OnClickListener {
    final SharePopup popup;

    CancelClickListener2(SharePopup sharePopup) {
        this.popup = sharePopup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
