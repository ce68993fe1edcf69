/*
 * Initialises the orhanobut Logger with tag "movie" at LogLevel.NONE. The showToast, showLongToast
 * and logError methods accept their arguments and return without acting.
 */
package com.galdeza.education.util;

import com.orhanobut.logger.LogLevel;
import com.orhanobut.logger.Logger;

public class ToastUtils {
    // configure LogLevel.NONE for production
    public static void configureLogging() {
        LogLevel level = LogLevel.NONE;
        Logger.init("movie").logLevel(level);
    }

    public static void showToast(String msg) {
    }

    public static void showLongToast(String msg) {
    }

    public static void logError(String tag, Exception e) {
    }
}
