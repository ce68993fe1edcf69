/*
 * Binds a ResultViewSet's four fields to the name, value, icon and progress views of a result row
 * and clears them again; unlike the item-row binder, it attaches no click listener.
 */
package com.galdeza.education.ui.widget.interaction;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galdeza.education.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class InteractionCheckView$ResultViewSet$$ViewBinder<T extends InteractionCheckView.ResultViewSet> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView fails with the quoted field description if the id is absent from source,
   * and castView converts the found view to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'vName'");
    target.vName = finder.castView(view, R.id.name, "field 'vName'");
    view = finder.findRequiredView(source, R.id.value, "field 'vValue'");
    target.vValue = finder.castView(view, R.id.value, "field 'vValue'");
    view = finder.findRequiredView(source, R.id.icon, "field 'vIcon'");
    target.vIcon = finder.castView(view, R.id.icon, "field 'vIcon'");
    view = finder.findRequiredView(source, R.id.progress, "field 'vProgress'");
    target.vProgress = finder.castView(view, R.id.progress, "field 'vProgress'");
  }

  /**
   * Nulls the references so the holder no longer keeps the row's views.
   */
  @Override public void unbind(T target) {
    target.vName = null;
    target.vValue = null;
    target.vIcon = null;
    target.vProgress = null;
  }
}
