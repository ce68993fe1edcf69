/*
 * Calls onUpload() on RecordResultFragment when the bound view is clicked; the
 * DebouncingOnClickListener base filters rapid repeat clicks before doClick is reached.
 */
package com.galdeza.education.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RecordResultUploadListener extends DebouncingOnClickListener {
    final RecordResultFragment$$ViewBinder binder;
    final RecordResultFragment fragment;

    RecordResultUploadListener(RecordResultFragment$$ViewBinder viewBinder, RecordResultFragment target) {
        binder = viewBinder;
        fragment = target;
    }

    @Override
    public void doClick(View view) {
        fragment.onUpload();
    }
}
