/*
 * Callback that delivers a single boolean outcome through onResult.
 */
package com.galdeza.education.util;

public interface BooleanResultListener {
    void onResult(boolean result);
}
