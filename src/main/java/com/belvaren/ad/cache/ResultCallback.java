/*
 * A no-argument callback that signals some work has finished.
 */
package com.belvaren.ad.cache;

public interface ResultCallback {
    void onFinished();
}
