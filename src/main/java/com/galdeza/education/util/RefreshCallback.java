/*
 * Listener for a refresh request and a load-complete notice carrying a favorite flag.
 */
package com.galdeza.education.util;

public interface RefreshCallback {
    void onRefresh();
    void onLoadComplete(boolean isFavorite);
}
