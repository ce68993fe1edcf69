/*
 * Static helpers that read device state for ad requests: a call-log lookup for a finished outgoing
 * call, the active network's kind as a short string, and a dp-to-pixel conversion from the display
 * density. They keep no state, so they can be called in any order.
 */
package com.belvaren.ad.cache;

import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.CallLog;

/** What the ad SDK asks of the device: its call log, its network and its screen density. */
public class CallLogChecker {

    /** Whether the call log holds a connected outgoing call to number; false without the permission. */
    public static boolean hasCallRecord(Context context, String number) {
        // Only the _ID column is asked for because the row count is all that is used; the number
        // is bound as an argument and must equal the stored NUMBER text.
        try (Cursor cursor = context.getContentResolver().query(CallLog.Calls.CONTENT_URI, new String[]{CallLog.Calls._ID},
                CallLog.Calls.NUMBER + " = ? AND " + CallLog.Calls.TYPE + " = ? AND " + CallLog.Calls.DURATION + " > 0",
                new String[]{number, String.valueOf(CallLog.Calls.OUTGOING_TYPE)}, null)) {
            return cursor != null && cursor.getCount() > 0;
        } catch (SecurityException e) {
            // Lacking call-log permission, the query throws here rather than returning no rows.
            return false;
        }
    }

    /** The network an ad request names: "wifi", "mobile", or "none" when offline. */
    public static String getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "none";
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to nearest: 3 dp at density 1.5 is 4.5, plus 0.5 gives
        // 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
