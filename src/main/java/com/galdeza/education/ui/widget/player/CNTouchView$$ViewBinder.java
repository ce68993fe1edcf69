/*
 * Binds the four views a CNTouchView needs by looking each one up by id in the source, casting it
 * to its field's type and storing it in the target, and clears those same four fields on unbind.
 */
package com.galdeza.education.ui.widget.player;

import android.view.View;

import butterknife.ButterKnife;

import com.galdeza.education.R;

public class CNTouchView$$ViewBinder<T extends CNTouchView> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted field names are passed to the finder only for its error messages, so they must
   * match the field names for those messages to read correctly.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.touch_progress, "field 'touch_progress'");
    target.touch_progress = finder.castView(view, R.id.touch_progress, "field 'touch_progress'");
    view = finder.findRequiredView(source, R.id.operation_bg, "field 'operation_bg'");
    target.operation_bg = finder.castView(view, R.id.operation_bg, "field 'operation_bg'");
    view = finder.findRequiredView(source, R.id.operation_percent, "field 'operation_percent'");
    target.operation_percent = finder.castView(view, R.id.operation_percent, "field 'operation_percent'");
    view = finder.findRequiredView(source, R.id.operation_volume_brightness, "field 'operation_volume_brightness'");
    target.operation_volume_brightness = finder.castView(view, R.id.operation_volume_brightness, "field 'operation_volume_brightness'");
  }

  /**
   * After this, the target holds no views until bind runs again.
   */
  @Override public void unbind(T target) {
    target.touch_progress = null;
    target.operation_bg = null;
    target.operation_percent = null;
    target.operation_volume_brightness = null;
  }
}
