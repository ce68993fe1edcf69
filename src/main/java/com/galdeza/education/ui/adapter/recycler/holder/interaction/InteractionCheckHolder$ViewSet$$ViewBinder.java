/*
 * Fills a ViewSet's name, value, icon and click fields from an inflated item view, requiring each
 * id to be present. Taps on the click view go through a ViewSetClickListener to the set's onClick.
 */
package com.galdeza.education.ui.adapter.recycler.holder.interaction;

import android.view.View;

import butterknife.ButterKnife;

import com.galdeza.education.R;

public class InteractionCheckHolder$ViewSet$$ViewBinder<T extends InteractionCheckHolder.ViewSet> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'vName'");
    target.vName = finder.castView(view, R.id.name, "field 'vName'");
    view = finder.findRequiredView(source, R.id.value, "field 'vValue'");
    target.vValue = finder.castView(view, R.id.value, "field 'vValue'");
    view = finder.findRequiredView(source, R.id.icon, "field 'vIcon'");
    target.vIcon = finder.castView(view, R.id.icon, "field 'vIcon'");
    view = finder.findRequiredView(source, R.id.click_view, "field 'vClick' and method 'onClick'");
    target.vClick = finder.castView(view, R.id.click_view, "field 'vClick'");
    // Each bind attaches a fresh listener carrying this target, so a tap always reaches the
    // ViewSet that was bound to this view.
    view.setOnClickListener(
      new ViewSetClickListener(this, target)
        );
  }

  @Override public void unbind(T target) {
    target.vName = null;
    target.vValue = null;
    target.vIcon = null;
    target.vClick = null;
  }
}
