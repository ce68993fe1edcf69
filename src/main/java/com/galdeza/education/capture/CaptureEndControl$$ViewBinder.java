/*
 * Binds CaptureEndControl's two text views and rotate_layout to the inflated layout, and routes
 * btn_close taps to onExit through a debounced listener. The close button is looked up only to
 * attach that listener and is kept in no field, so unbind clears just the three stored fields.
 */
package com.galdeza.education.capture;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galdeza.education.R;

// Generated code from Butter Knife. Do not modify!
public class CaptureEndControl$$ViewBinder<T extends CaptureEndControl> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.end_error, "field 'end_error'");
    target.end_error = finder.castView(view, R.id.end_error, "field 'end_error'");
    view = finder.findRequiredView(source, R.id.end_time, "field 'end_time'");
    target.end_time = finder.castView(view, R.id.end_time, "field 'end_time'");
    view = finder.findRequiredView(source, R.id.rotate_layout, "field 'rotate_layout'");
    target.rotate_layout = finder.castView(view, R.id.rotate_layout, "field 'rotate_layout'");
    view = finder.findRequiredView(source, R.id.btn_close, "method 'onExit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onExit();
        }
      });
  }

  @Override public void unbind(T target) {
    target.end_error = null;
    target.end_time = null;
    target.rotate_layout = null;
  }
}
