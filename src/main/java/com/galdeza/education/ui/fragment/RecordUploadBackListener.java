/*
 * Calls onBack() on RecordUploadInfoFragment when the bound view is clicked; the
 * DebouncingOnClickListener base filters rapid repeat clicks before doClick is reached.
 */
package com.galdeza.education.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RecordUploadBackListener extends DebouncingOnClickListener {
    final RecordUploadInfoFragment$$ViewBinder binder;
    final RecordUploadInfoFragment fragment;

    RecordUploadBackListener(RecordUploadInfoFragment$$ViewBinder viewBinder, RecordUploadInfoFragment target) {
        binder = viewBinder;
        fragment = target;
    }

    @Override
    public void doClick(View view) {
        fragment.onBack();
    }
}
