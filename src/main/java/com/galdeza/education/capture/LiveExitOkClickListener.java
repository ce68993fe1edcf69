/*
 * Holds the binder and the control that created it, and a debounced click runs the control's
 * onExit, the same action as the close listener.
 */
package com.galdeza.education.capture;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debouncing drops rapid repeat clicks. This also calls CaptureLiveControl.onExit, without the
 * view.
 */
class LiveExitOkClickListener
 extends DebouncingOnClickListener {

    final CaptureLiveControl$$ViewBinder binder;

    final CaptureLiveControl control;

    LiveExitOkClickListener(CaptureLiveControl$$ViewBinder binder, CaptureLiveControl control) {
        this.binder = binder;
        this.control = control;
    }

    /**
     * The view argument is unused, so only the stored control decides what happens.
     */
    public void doClick(View view) {
        this.control.onExit();
    }

}
