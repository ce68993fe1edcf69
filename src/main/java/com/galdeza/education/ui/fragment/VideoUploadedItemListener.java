/*
 * Handles events from the uploaded video list adapter for VideoUploadedFragment. An item click
 * opens that item's first video in LocalMediaPlayerActivity. A selection change calls the
 * fragment's onRefresh, and reaching the end of the list loads the next page.
 */
package com.galdeza.education.ui.fragment;

import android.content.Intent;

import com.galdeza.education.AppConstants;
import com.galdeza.education.model.Program;
import com.galdeza.education.model.UploadedVideoInfo;
import com.galdeza.education.ui.LocalMediaPlayerActivity;
import com.galdeza.education.ui.adapter.VideoUploadedAdapter;

class VideoUploadedItemListener implements VideoUploadedAdapter.OnUploadedVideoListener {
    final VideoUploadedFragment fragment;

    VideoUploadedItemListener(VideoUploadedFragment videoUploadedFragment) {
        this.fragment = videoUploadedFragment;
    }

    @Override
    public void onItemClick(UploadedVideoInfo item) {
        // Playback happens only outside edit mode and only when the item has at least one video.
        // Only the first video's URL is played, and relation_id fills both id arguments of
        // getLocalProgram.
        if (!(fragment.editMode || item.getVideos().size() <= 0)) {
            fragment.startActivity(new Intent(fragment.getActivity(), LocalMediaPlayerActivity.class)
                    .putExtra("program", new Program().getLocalProgram(item.getRelation_id(), item.getRelation_id(), item.getTitle(), AppConstants.PROGRAM_TYPE, item.getVideos().get(0).getPlay_url())));
        }
    }

    @Override
    public void onSelectionChanged() {
        fragment.onRefresh();
    }

    @Override
    public void onLoadMore() {
        // A next cursor of 1 or less means there is no further page, so loadData runs only when
        // the cursor is 2 or more.
        if (fragment.nextCursor > 1) {
            fragment.loadData();
        }
    }
}
