/*
 * On every connectivity broadcast, posts an EventNetStateChange carrying the current network type
 * to the default EventBus. getNetworkType can also be called directly; it returns WIFI, G234, or 0
 * when neither mobile nor Wi-Fi is connected.
 */
package com.galdeza.education.util;

import de.greenrobot.event.EventBus;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.galdeza.education.model.eventbus.EventNetStateChange;

public class ConnectivityChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        EventBus.getDefault().post(new EventNetStateChange(getNetworkType(context)));
    }


    public static final int WIFI = 1;
    public static final int G234 = 2;

    /**
     * 返回结果分别为：
     * WIFI
     * 2 / 3 / 4 G
     * 无网络.
     */
    public static int getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        // Mobile is checked first, so when both mobile and Wi-Fi report connected the result is
        // G234, not WIFI.
        if (networkInfo != null && networkInfo.isConnected()) {
            return G234;
        }

        if (wifiInfo != null && wifiInfo.isConnected()) {
            return WIFI;
        }
        // 0 means no connection; NetworkTipHelper takes no action for it.
        return 0;
    }
}
