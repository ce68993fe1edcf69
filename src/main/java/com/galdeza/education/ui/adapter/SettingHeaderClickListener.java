/*
 * Forwards any click on the SettingAdapter header to its listener as a notification toggle,
 * passing no argument.
 */
package com.galdeza.education.ui.adapter;

import android.view.View;

class SettingHeaderClickListener implements View.OnClickListener {
    final SettingAdapter adapter;

    SettingHeaderClickListener(SettingAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onNotificationToggle();
    }
}
