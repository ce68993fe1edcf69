/*
 * Binds a GiftViewSet to a gift row. The text field vClick comes from click_view_text, while the
 * tap listener is set on the separate click_view, so a tap is taken by one view and the label
 * lives in another.
 */
package com.galdeza.education.ui.widget.interaction;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galdeza.education.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class InteractionGiftView$GiftViewSet$$ViewBinder<T extends InteractionGiftView.GiftViewSet> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'vName'");
    target.vName = finder.castView(view, R.id.name, "field 'vName'");
    view = finder.findRequiredView(source, R.id.value, "field 'vValue'");
    target.vValue = finder.castView(view, R.id.value, "field 'vValue'");
    view = finder.findRequiredView(source, R.id.icon, "field 'vIcon'");
    target.vIcon = finder.castView(view, R.id.icon, "field 'vIcon'");
    view = finder.findRequiredView(source, R.id.click_view_text, "field 'vClick'");
    target.vClick = finder.castView(view, R.id.click_view_text, "field 'vClick'");
    // click_view is looked up only to attach the listener and is stored in no field, so unbind has
    // nothing of it to clear.
    view = finder.findRequiredView(source, R.id.click_view, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * Clears the four view fields; the listener set in bind remains on click_view.
   */
  @Override public void unbind(T target) {
    target.vName = null;
    target.vValue = null;
    target.vIcon = null;
    target.vClick = null;
  }
}
