/*
 * Shows the no-network dialog for PayManager when payInternal finds no connection. Its one button
 * opens the Wi-Fi settings screen through WifiSettingsListener, which reaches the activity via
 * owner.
 */
package com.galdeza.education.util;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

class NetworkErrorHandler extends Handler {

    final PayManager owner;

    NetworkErrorHandler(PayManager payManager) {
        this.owner = payManager;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(owner.activity);
            alertDialog.setTitle("提示")
                    .setMessage("连接不到网络。")
                    .setPositiveButton("确定", new WifiSettingsListener(this))
                    .create().show();
        }
    }
}
