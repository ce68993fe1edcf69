/*
 * Looks up the result holder's layout and title views by id in the source and assigns them to its
 * fields, failing if either is absent. Unbind nulls both so the holder no longer references the
 * views.
 */
package com.galdeza.education.ui.adapter.recycler.holder.interaction;

import android.view.View;

import butterknife.ButterKnife;

import com.galdeza.education.R;

public class InteractionCheckResultHolder$$ViewBinder<T extends InteractionCheckResultHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout, "field 'vLayout'");
    target.vLayout = finder.castView(view, R.id.layout, "field 'vLayout'");
    view = finder.findRequiredView(source, R.id.title, "field 'vTitle'");
    target.vTitle = finder.castView(view, R.id.title, "field 'vTitle'");
  }

  @Override public void unbind(T target) {
    target.vLayout = null;
    target.vTitle = null;
  }
}
