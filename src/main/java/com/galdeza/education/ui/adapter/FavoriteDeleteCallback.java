package com.galdeza.education.ui.adapter;

import com.galdeza.education.util.DialogHelper.ButtonsCallback;

/**
 * Confirm-dialog buttons for deleting one favorite. Left only dismisses; right deletes, then
 * dismisses.
 */
class FavoriteDeleteCallback implements ButtonsCallback {

    final int position;
    final FavoriteListAdapter adapter;

    FavoriteDeleteCallback(FavoriteListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onLeftClick() {
        adapter.confirmDialog.dismiss();
    }

    @Override
    public void onRightClick() {
        // The position was fixed when the callback was created, so it must still match the item.
        adapter.deleteOne(position);
        adapter.confirmDialog.dismiss();
    }
}
