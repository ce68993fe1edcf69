/*
 * Logs the user out on click: unbinds the push alias built from the profile's uid, resets the
 * app-wide current uid to 0, ends the account session, then finishes the hosting activity.
 */
package com.galdeza.education.ui.adapter;

import android.view.View;

import com.galdeza.education.application.EducationApplication;
import com.galdeza.education.auth.AccountSession;
import com.galdeza.education.ui.base.BaseActivity;
import com.igexin.sdk.PushManager;

class LogoutClickListener implements View.OnClickListener {

    final PersonalAdapter adapter;

    LogoutClickListener(PersonalAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // The alias is built from the profile before logout() runs, while the session still holds
        // it.
        PushManager.getInstance().unBindAlias(adapter.context, String.valueOf(AccountSession.getInstance(adapter.context).getProfile().getUid()), true);
        EducationApplication.currentUid = 0;
        AccountSession.getInstance(adapter.context).logout();
        ((BaseActivity) adapter.context).finish();
    }

}
