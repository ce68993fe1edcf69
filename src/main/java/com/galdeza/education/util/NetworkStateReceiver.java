/*
 * Broadcast receiver that refreshes the cached network flag in CommonUtils whenever a broadcast
 * arrives.
 */
package com.galdeza.education.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class NetworkStateReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		CommonUtils.updateNetworkState(context);
	}

}
