/*
 * Handles the OK button of the no-network dialog by opening the system Wi-Fi settings. It starts
 * them from PayManager's activity, reached through the handler's owner.
 */
package com.galdeza.education.util;

import android.content.DialogInterface;
import android.content.Intent;

class WifiSettingsListener implements DialogInterface.OnClickListener {
    private final NetworkErrorHandler handler;

    WifiSettingsListener(NetworkErrorHandler h) {
        this.handler = h;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent wifiSettingsIntent = new Intent(
                android.provider.Settings.ACTION_WIFI_SETTINGS);
        handler.owner.activity.startActivity(wifiSettingsIntent);
    }
}
