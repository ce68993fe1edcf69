package com.galdeza.education.util;

public class ToastUtils {
    // configure LogLevel.NONE for production
    public static void configureLogging() {
        com.e.a.a_2 level = com.e.a.a_2.NONE;
        com.e.a.b_2.a("movie").a(level);
    }

    public static void showToast(String msg) {
    }

    public static void showLongToast(String msg) {
    }

    public static void logError(String tag, Exception e) {
    }
}
