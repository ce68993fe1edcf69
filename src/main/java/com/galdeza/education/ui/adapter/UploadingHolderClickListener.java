/*
 * Debounced click handler for an uploading row's item_layout. After the ButterKnife base class
 * filters rapid repeat clicks, doClick calls the holder's onClick, which looks up the holder's
 * current adapter position.
 */
package com.galdeza.education.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UploadingHolderClickListener extends DebouncingOnClickListener {
    final VideoUploadingAdapter$UploadingViewHolder$$ViewBinder binder;
    final VideoUploadingAdapter.UploadingViewHolder holder;

    UploadingHolderClickListener(VideoUploadingAdapter$UploadingViewHolder$$ViewBinder binder, VideoUploadingAdapter.UploadingViewHolder holder) {
        super();
        this.binder = binder;
        this.holder = holder;
    }

    @Override
    public void doClick(View p0) {
        holder.onClick();
    }
}
