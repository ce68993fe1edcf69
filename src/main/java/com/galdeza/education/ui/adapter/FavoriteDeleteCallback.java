package com.galdeza.education.ui.adapter;

import com.galdeza.education.util.DialogHelper.ButtonsCallback;

/**
 * Confirm-dialog buttons for deleting all selected favorites. Left only dismisses; right
 * deletes, then dismisses.
 */
class FavoriteDeleteCallback implements ButtonsCallback {

    final int type;
    final FavoriteListAdapter adapter;

    FavoriteDeleteCallback(FavoriteListAdapter adapter, int type) {
        this.adapter = adapter;
        this.type = type;
    }

    @Override
    public void onLeftClick() {
        adapter.confirmDialog.dismiss();
    }

    @Override
    public void onRightClick() {
        // The type was fixed when the callback was created.
        adapter.deleteSelected(type);
        adapter.confirmDialog.dismiss();
    }
}
