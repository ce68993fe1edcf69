/*
 * Debounced click handler attached by DownloadingListAdapter$DownloadItemViewHolder$$ViewBinder.
 * The ButterKnife base class filters rapid repeat clicks, then calls doClick, which passes the
 * clicked view on to the holder's itemClick.
 */
package com.galdeza.education.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DownloadItemClickListener extends DebouncingOnClickListener {
    final DownloadingListAdapter$DownloadItemViewHolder$$ViewBinder binder;
    final DownloadingListAdapter.DownloadItemViewHolder holder;

    DownloadItemClickListener(DownloadingListAdapter$DownloadItemViewHolder$$ViewBinder binder, DownloadingListAdapter.DownloadItemViewHolder holder) {
        super();
        this.binder = binder;
        this.holder = holder;
    }

    @Override
    public void doClick(View p0) {
        holder.itemClick(p0);
    }
}
