package com.galdeza.education.util;

/** Text forms of values sent to the server. */
public class StringUtil {

    /** The user id as the message service takes it. */
    public static String formatUid(int uid) {
        return String.valueOf(uid);
    }
}
