/*
 * Debounced click handler that calls the uploaded video fragment's selectAllClick when its bound
 * view is tapped.
 */
package com.galdeza.education.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoUploadedSelectAllListener extends DebouncingOnClickListener {
    final VideoUploadedFragment$$ViewBinder binder;
    final VideoUploadedFragment fragment;

    VideoUploadedSelectAllListener(VideoUploadedFragment$$ViewBinder binder, VideoUploadedFragment videoUploadedFragment) {
        this.binder = binder;
        this.fragment = videoUploadedFragment;
    }

    @Override
    public void doClick(View view) {
        // The view is not passed on.
        fragment.selectAllClick();
    }
}
