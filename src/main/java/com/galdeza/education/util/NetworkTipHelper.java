/*
 * Acts on a network type from ConnectivityChangeReceiver. On mobile data it shows a warning dialog
 * until the user picks the right-hand button, which clears networkWarningEnabled; after that it
 * shows only a toast. Wi-Fi, no network and unknown values do nothing.
 */
package com.galdeza.education.util;

import android.app.Dialog;
import android.content.Context;

public class NetworkTipHelper {
    /**
     * Static, so once cleared it stays false for as long as the class is loaded.
     */
    public static boolean networkWarningEnabled = true;
    static Dialog dialog = null;

    public static void showNetworkWarning(Context context, int netStatus) {
        switch (netStatus) {
            case 0:
                break;
            case ConnectivityChangeReceiver.WIFI:
                break;
            case ConnectivityChangeReceiver.G234:
                if (networkWarningEnabled) {
                    // No second dialog is created while one is still showing.
                    if (dialog == null || !dialog.isShowing())
                        dialog = DialogHelper.showRegisterDialog(context, "取消观看", "继续观看", "您现在使用的是运营商网络，继续观看可能产生流量费用。", new NetworkDialogListener(context));
                } else {
                    ToastUtils2.makeToast(context, "您当前连接的是非wifi网络");
                }
                break;
            default:
                break;
        }
    }
}
