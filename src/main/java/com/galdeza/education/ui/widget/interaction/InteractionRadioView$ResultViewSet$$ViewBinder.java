/*
 * Fills the six row fields of InteractionRadioView.ResultViewSet from a layout root. Each id is
 * fetched with findRequiredView, which fails and names the quoted field if the view is missing,
 * and is then cast to the field's type. unbind nulls the same six fields, so the holder no longer
 * references the views.
 */
package com.galdeza.education.ui.widget.interaction;

import android.view.View;

import butterknife.ButterKnife;

import com.galdeza.education.R;

public class InteractionRadioView$ResultViewSet$$ViewBinder<T extends InteractionRadioView.ResultViewSet> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.index, "field 'vIndex'");
    target.vIndex = finder.castView(view, R.id.index, "field 'vIndex'");
    view = finder.findRequiredView(source, R.id.title, "field 'vTitle'");
    target.vTitle = finder.castView(view, R.id.title, "field 'vTitle'");
    view = finder.findRequiredView(source, R.id.progress, "field 'vProgress'");
    target.vProgress = finder.castView(view, R.id.progress, "field 'vProgress'");
    view = finder.findRequiredView(source, R.id.count, "field 'vCount'");
    target.vCount = finder.castView(view, R.id.count, "field 'vCount'");
    view = finder.findRequiredView(source, R.id.tag, "field 'vTag'");
    // vTag is declared as a plain View, so it is assigned without castView.
    target.vTag = view;
    view = finder.findRequiredView(source, R.id.index_tag, "field 'vIndexTag'");
    target.vIndexTag = finder.castView(view, R.id.index_tag, "field 'vIndexTag'");
  }

  @Override public void unbind(T target) {
    target.vIndex = null;
    target.vTitle = null;
    target.vProgress = null;
    target.vCount = null;
    target.vTag = null;
    target.vIndexTag = null;
  }
}
