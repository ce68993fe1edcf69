/*
 * Runs after a tracked call ends. If the call log has a record for the dialed number, it records
 * "dealreach", stops the listener and clears its number; in either case the pending-call flag is
 * reset.
 */
package com.belvaren.galdeza.ad;

import android.telephony.PhoneStateListener;

import com.common.util.log.Logger;
import com.belvaren.ad.cache.CallLogChecker;
import com.belvaren.download.AppPaths;

class DealReachTask implements Runnable {
    final AdHelper.CallStateListener listener;
    DealReachTask(AdHelper.CallStateListener callStateListener) {
        this.listener = callStateListener;
    }

    @Override
    public void run() {
        if (CallLogChecker.hasCallRecord(listener.context, listener.callNumber)) {
            Logger.log("上传dealreach");
            AdHelper.recordBehavior("dealreach", listener.adId, listener.placeId);
            if (listener.telephonyManager != null) {
                // Unregistering stops further state callbacks for this call. Setting the field to
                // null means a second run of this task does not unregister again.
                listener.telephonyManager.listen(listener, PhoneStateListener.LISTEN_NONE);
                listener.telephonyManager = null;
            }
            listener.callNumber = null;
        } else {
            Logger.log("没有通话记录");
        }
        // 无论有没有通话记录，均需要修改标志位
        AppPaths.setCallPending(listener.context, false);
    }
}
