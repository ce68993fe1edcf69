/*
 * Calls startRecordLive() on RecordLiveUploadInfoFragment when the bound view is clicked; the
 * DebouncingOnClickListener base filters rapid repeat clicks before doClick is reached.
 */
package com.galdeza.education.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RecordLiveStartListener extends DebouncingOnClickListener {
    final RecordLiveUploadInfoFragment$$ViewBinder binder;
    final RecordLiveUploadInfoFragment fragment;

    RecordLiveStartListener(RecordLiveUploadInfoFragment$$ViewBinder viewBinder, RecordLiveUploadInfoFragment target) {
        binder = viewBinder;
        fragment = target;
    }

    @Override
    public void doClick(View view) {
        fragment.startRecordLive();
    }
}
