/*
 * Forwards the bound UploadedVideoInfo to VideoUploadedAdapter's itemListener only when the item's
 * state is 600. Clicks on items in any other state are ignored.
 */
package com.galdeza.education.ui.adapter;

import android.view.View;

import com.galdeza.education.model.UploadedVideoInfo;

class UploadedVideoClickListener implements View.OnClickListener {
    final VideoUploadedAdapter adapter;
    final UploadedVideoInfo info;

    UploadedVideoClickListener(VideoUploadedAdapter adapter, UploadedVideoInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        if (info.getState() == 600) {
            adapter.itemListener.onItemClick(info);
        }
    }
}
