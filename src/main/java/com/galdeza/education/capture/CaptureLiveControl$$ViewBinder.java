/*
 * Connects a CaptureLiveControl to its inflated layout: bind looks up each view by id, casts it
 * into the target's matching field and attaches a click listener that forwards to the target's
 * handler, and unbind clears the fields again. Binding must run after inflation, because every
 * lookup is required and fails with the given description when the id is missing. Unbind only
 * nulls fields; the click listeners stay on the views.
 */
package com.galdeza.education.capture;

import android.view.View;

import butterknife.ButterKnife;

import com.galdeza.education.R;

public class CaptureLiveControl$$ViewBinder<T extends CaptureLiveControl> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    target.tv_timing = finder.castView(finder.findRequiredView(source, R.id.tv_timing, "field 'tv_timing'"), R.id.tv_timing, "field 'tv_timing'");
    target.rotate_layout = finder.castView(finder.findRequiredView(source, R.id.rotate_layout, "field 'rotate_layout'"), R.id.rotate_layout, "field 'rotate_layout'");
    // The same view serves as both the field and the click source, so it is fetched once and
    // reused for the listener.
    view = finder.findRequiredView(source, R.id.btn_flip, "field 'btn_flip' and method 'onFlip'");
    target.btn_flip = finder.castView(view, R.id.btn_flip, "field 'btn_flip'");
    view.setOnClickListener(new LiveFlipClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_flash, "field 'btn_flash' and method 'onFlash'");
    target.btn_flash = finder.castView(view, R.id.btn_flash, "field 'btn_flash'");
    // Unlike the other listeners, this one also receives the finder; the target's onFlash takes
    // the clicked button as its argument.
    view.setOnClickListener(new LiveFlashClickListener(this, target, finder));
    target.capture_toast_test = finder.castView(finder.findRequiredView(source, R.id.capture_toast_test, "field 'capture_toast_test'"), R.id.capture_toast_test, "field 'capture_toast_test'");
    target.toast_layout = finder.castView(finder.findRequiredView(source, R.id.toast_layout, "field 'toast_layout'"), R.id.toast_layout, "field 'toast_layout'");
    view = finder.findRequiredView(source, R.id.exit_layout, "field 'exit_layout' and method 'hideExit'");
    target.exit_layout = finder.castView(view, R.id.exit_layout, "field 'exit_layout'");
    view.setOnClickListener(new LiveExitLayoutClickListener(this, target));
    // btn_close, exit_ok and exit_cancel are only click sources; no field holds them, so unbind
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.btn_close, "method 'onExit'");
    view.setOnClickListener(new LiveCloseClickListener(this, target));
    view = finder.findRequiredView(source, R.id.exit_ok, "method 'onExit'");
    view.setOnClickListener(new LiveExitOkClickListener(this, target));
    view = finder.findRequiredView(source, R.id.exit_cancel, "method 'hideExit'");
    view.setOnClickListener(new LiveExitCancelClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.tv_timing = null;
    target.rotate_layout = null;
    target.btn_flip = null;
    target.btn_flash = null;
    target.capture_toast_test = null;
    target.toast_layout = null;
    target.exit_layout = null;
  }
}
