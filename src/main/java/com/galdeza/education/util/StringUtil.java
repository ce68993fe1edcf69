/*
 * Hands the id to ApiUrlBuilder and returns its text unchanged.
 */
package com.galdeza.education.util;

/** Text forms of values sent to the server. */
public class StringUtil {

    /** The user id as the message service takes it: the encrypted user query (the token of its other calls). */
    public static String formatUid(int uid) {
        return ApiUrlBuilder.buildUserQueryParams(uid);
    }
}
