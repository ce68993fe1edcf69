/*
 * Debounced Butter Knife click handler that ignores the clicked view and calls capture_click on
 * the CaptureControl it was built with. The binder is only stored.
 */
package com.galdeza.education.capture;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CaptureClickListener extends DebouncingOnClickListener {

    final CaptureControl$$ViewBinder binder;

    final CaptureControl control;

    CaptureClickListener(CaptureControl$$ViewBinder binder, CaptureControl control) {
        this.binder = binder;
        this.control = control;
    }

    public void doClick(View view) {
        this.control.capture_click();
    }

}
