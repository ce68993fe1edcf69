/*
 * Sends a debounced click on the flip button to the bound CaptureResolutionControl; the
 * ButterKnife base class calls doClick only when it is not still blocking an earlier click.
 */
package com.galdeza.education.capture;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ResolutionFlipClickListener extends DebouncingOnClickListener {
  final CaptureResolutionControl target;
  final CaptureResolutionControl$$ViewBinder binder;

  ResolutionFlipClickListener(CaptureResolutionControl$$ViewBinder binder, CaptureResolutionControl target) {
    super();
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    // Being in the same package lets it call the protected onFlipClick.
    target.onFlipClick();
  }
}
