/*
 * Receives version info from an Rx stream and, when an update applies, shows an update dialog on
 * MainActivity; the dialog's buttons are handled by UpdateDialogListener.
 */
package com.galdeza.education.ui;

import android.text.TextUtils;

import com.galdeza.education.model.VersionInfo;
import com.galdeza.education.util.AppUtils;
import com.galdeza.education.util.DialogHelper;
import com.galdeza.education.util.UpdateChecker;

import rx.functions.Action1;

class VersionCheckAction implements Action1 {
    final MainActivity activity;

    VersionCheckAction(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object result) {
        this.checkVersion(((VersionInfo) result));
    }

    public void checkVersion(com.galdeza.education.model.VersionInfo response) {
        // All three conditions must hold: a non-null response, a non-empty download URL, and a
        // server version code above the installed one. For example, 12 against 11 shows the
        // dialog, while 11 against 11 does not.
        if((response != null) && (!TextUtils.isEmpty(UpdateChecker.apkUrl)) && (response.getVersionCode() > AppUtils.getVersionCode(this.activity))) {
            // The dialog is kept on the activity so that UpdateDialogListener can dismiss it
            // later.
            this.activity.dialog=DialogHelper.showUpdateDialog(this.activity,"下次再说","去看看",response.getUpdateTip(),response.getUpdateContent(),new UpdateDialogListener(this));
        }

    }
}
