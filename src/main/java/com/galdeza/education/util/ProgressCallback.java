/*
 * Listener for changes in selected-item count and whether items remain after removal.
 */
package com.galdeza.education.util;

public interface ProgressCallback {

    void onSelectionChanged(int selectedCount);

    void onItemsRemoved(boolean hasItemsLeft);
}
