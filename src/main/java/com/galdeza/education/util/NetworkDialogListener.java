/*
 * Handles the two buttons of the mobile-data warning dialog shown by NetworkTipHelper, dismissing
 * the shared static dialog on either click. The left button finishes the host screen, or on
 * MainActivity posts EventHomeCloseVideo instead. The right button turns off further warning
 * dialogs.
 */
package com.galdeza.education.util;

import android.app.Activity;
import android.content.Context;

import com.galdeza.education.model.eventbus.EventHomeCloseVideo;
import com.galdeza.education.ui.MainActivity;

import de.greenrobot.event.EventBus;

final class NetworkDialogListener implements DialogHelper.ButtonsCallback {
    final Context context;

    NetworkDialogListener(Context context) {
        this.context = context;
    }

    @Override
    public void onLeftClick() {
        NetworkTipHelper.dialog.dismiss();
        // A context other than MainActivity must be an Activity, or this cast throws
        // ClassCastException.
        if (!(context instanceof MainActivity))
            ((Activity) context).finish();
        else
            EventBus.getDefault().post(new EventHomeCloseVideo());
    }

    @Override
    public void onRightClick() {
        NetworkTipHelper.dialog.dismiss();
        NetworkTipHelper.networkWarningEnabled = false;
    }
}
