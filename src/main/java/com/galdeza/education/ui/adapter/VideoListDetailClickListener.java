/*
 * Reports the position fixed at construction to VideoListAdapter's listener through onTitleClick;
 * that position is not refreshed if rows later move.
 */
package com.galdeza.education.ui.adapter;

import android.view.View;

class VideoListDetailClickListener implements View.OnClickListener {
    final VideoListAdapter adapter;
    final int position;

    VideoListDetailClickListener(VideoListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onTitleClick(position);
    }
}
