/*
 * Connects a CaptureResolutionControl to its inflated layout: each view is looked up by required
 * id and cast into the target's field, and clickable views get a listener that forwards to the
 * target's handler. Binding must follow inflation, since a missing id makes the lookup fail with
 * the given description. unbind nulls the six fields but leaves the listeners attached.
 */
package com.galdeza.education.capture;

import android.view.View;

import butterknife.ButterKnife;

import com.galdeza.education.R;

public class CaptureResolutionControl$$ViewBinder<T extends CaptureResolutionControl> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_flip, "field 'btn_flip' and method 'onFlipClick'");
    target.btn_flip = finder.castView(view, R.id.btn_flip, "field 'btn_flip'");
    view.setOnClickListener(new ResolutionFlipClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_close, "field 'btn_close' and method 'onCloseClick'");
    target.btn_close = finder.castView(view, R.id.btn_close, "field 'btn_close'");
    view.setOnClickListener(new ResolutionCloseClickListener(this, target));
    target.rotate_main_layout = finder.castView(finder.findRequiredView(source, R.id.rotate_main_layout, "field 'rotate_main_layout'"), R.id.rotate_main_layout, "field 'rotate_main_layout'");
    target.radio_group = finder.castView(finder.findRequiredView(source, R.id.radio_group, "field 'radio_group'"), R.id.radio_group, "field 'radio_group'");
    // main_layout is held as a plain View, so no cast is needed.
    target.main_layout = finder.findRequiredView(source, R.id.main_layout, "field 'main_layout'");
    target.capture_toast_test = finder.castView(finder.findRequiredView(source, R.id.capture_toast_test, "field 'capture_toast_test'"), R.id.capture_toast_test, "field 'capture_toast_test'");
    // The start button is only a click source and has no field to clear.
    view = finder.findRequiredView(source, R.id.start, "method 'onStart'");
    view.setOnClickListener(new ResolutionStartClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.btn_flip = null;
    target.btn_close = null;
    target.rotate_main_layout = null;
    target.radio_group = null;
    target.main_layout = null;
    target.capture_toast_test = null;
  }
}
