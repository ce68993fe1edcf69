/*
 * Writes every message to logcat at debug level under the tag "belvaren".
 */
package com.common.util.log;

import android.util.Log;

/** The ad SDK's debug log. */
public class Logger {

    public static void log(String msg) {
        Log.d("belvaren", msg);
    }
}
