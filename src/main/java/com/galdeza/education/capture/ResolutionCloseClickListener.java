/*
 * Binds clicks to CaptureResolutionControl.onCloseClick and keeps the binder and control it was
 * made with.
 */
package com.galdeza.education.capture;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click to onCloseClick. The base class drops repeat taps that arrive before
 * it re-enables clicks.
 */
class ResolutionCloseClickListener extends DebouncingOnClickListener {
  final CaptureResolutionControl$$ViewBinder binder;
  final CaptureResolutionControl control;

  ResolutionCloseClickListener(CaptureResolutionControl$$ViewBinder binder, CaptureResolutionControl control) {
    this.binder = binder;
    this.control = control;
  }

  /**
   * The view argument is ignored, and only the stored control is called.
   */
  @Override public void doClick(View view) {
    control.onCloseClick();
  }
}
