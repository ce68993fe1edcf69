/*
 * Binds clicks to CaptureResolutionControl.onStart and keeps the binder and control it was made
 * with.
 */
package com.galdeza.education.capture;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click to onStart. The base class drops repeat taps that arrive before it
 * re-enables clicks.
 */
class ResolutionStartClickListener extends DebouncingOnClickListener {
  final CaptureResolutionControl$$ViewBinder binder;
  final CaptureResolutionControl control;

  ResolutionStartClickListener(CaptureResolutionControl$$ViewBinder binder, CaptureResolutionControl control) {
    this.binder = binder;
    this.control = control;
  }

  /**
   * The view argument is ignored, and only the stored control is called.
   */
  @Override public void doClick(View view) {
    control.onStart();
  }
}
