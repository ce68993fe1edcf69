/*
 * Click handler for a dialog button: with no callback it just dismisses the dialog, otherwise it
 * calls the callback's onLeftClick and leaves any dismissing to the callback.
 */
package com.galdeza.education.util;

import android.app.Dialog;
import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {
	final DialogHelper.ButtonsCallback callback;
	final Dialog dialog;

	ConfirmClickListener(DialogHelper.ButtonsCallback callback, Dialog dialog) {
		this.callback = callback;
		this.dialog = dialog;
	}

	public void onClick(View view) {
		if (this.callback == null) {
			this.dialog.dismiss();
		} else {
			this.callback.onLeftClick();
		}
	}
}
