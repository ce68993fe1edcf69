package com.galdeza.education.util;

public interface ProgressCallback {

    void onSelectionChanged(int selectedCount);

    void onDeleted(boolean hasItemsLeft);
}
