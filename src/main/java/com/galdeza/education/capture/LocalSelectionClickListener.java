package com.galdeza.education.capture;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debouncing drops rapid repeat clicks. The click is forwarded to onLocalSelectionClick without the
 * view.
 */
class LocalSelectionClickListener extends DebouncingOnClickListener {

    final CaptureControl$$ViewBinder binder;

    final CaptureControl control;

    LocalSelectionClickListener(CaptureControl$$ViewBinder binder, CaptureControl control) {
        this.binder = binder;
        this.control = control;
    }

    public void doClick(View view) {
        this.control.onLocalSelectionClick();
    }

}
