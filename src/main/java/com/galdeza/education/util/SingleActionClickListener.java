/*
 * Click handler for a single-button dialog: with no ConfirmCallback it dismisses the dialog,
 * otherwise it calls onConfirm and leaves the dialog open unless the callback closes it.
 */
package com.galdeza.education.util;

import android.app.Dialog;
import android.view.View;

final class SingleActionClickListener implements View.OnClickListener {
    final DialogHelper.ConfirmCallback callback;
    final Dialog dialog;

    SingleActionClickListener(DialogHelper.ConfirmCallback callback, Dialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        if (this.callback == null) {
            this.dialog.dismiss();
        } else {
            this.callback.onConfirm();
        }
    }
}
