// Stand-in for Vitamio's Log (not served): printf-style messages to android.util.Log.
package io.vov.vitamio.utils;

public class Log {
    public static final String TAG = "Vitamio[Player]";

    public static void i(String msg, Object... args) {
        android.util.Log.i(TAG, String.format(msg, args));
    }

    public static void d(String msg, Object... args) {
        android.util.Log.d(TAG, String.format(msg, args));
    }

    public static void e(String msg, Throwable t) {
        android.util.Log.e(TAG, msg, t);
    }
}
