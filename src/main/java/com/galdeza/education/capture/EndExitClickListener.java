/*
 * Debounced click handler that calls onExit on the CaptureEndControl it was built with. The
 * clicked view and the stored binder are not used.
 */
package com.galdeza.education.capture;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EndExitClickListener extends DebouncingOnClickListener {

    final CaptureEndControl$$ViewBinder binder;

    final CaptureEndControl control;

    EndExitClickListener(CaptureEndControl$$ViewBinder binder, CaptureEndControl control) {
        this.binder = binder;
        this.control = control;
    }

    public void doClick(View view) {
        this.control.onExit();
    }

}
