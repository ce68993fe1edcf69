/*
 * Binds the gridTop and gridBottom fields of a DragChannelView to the grid_top and grid_bottom
 * views, and sets both fields back to null on unbind.
 */
package com.galdeza.education.ui.view;

import android.view.View;

import butterknife.ButterKnife;

import com.galdeza.education.R;

public class DragChannelView$$ViewBinder<T extends DragChannelView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from source, and the quoted text names the field
    // in that failure.
    view = finder.findRequiredView(source, R.id.grid_top, "field 'gridTop'");
    target.gridTop = finder.castView(view, R.id.grid_top, "field 'gridTop'");
    view = finder.findRequiredView(source, R.id.grid_bottom, "field 'gridBottom'");
    target.gridBottom = finder.castView(view, R.id.grid_bottom, "field 'gridBottom'");
  }

  @Override public void unbind(T target) {
    target.gridTop = null;
    target.gridBottom = null;
  }
}
