/*
 * Fills the six view fields of one result row, used for a finished interaction, from the row's
 * inflated layout. ButterKnife.bind in ResultViewSet's constructor reaches this binder. vTag is
 * kept as a plain View with no cast. unbind sets each field back to null.
 */
package com.galdeza.education.ui.fragment.interacion;

import butterknife.ButterKnife;

import com.galdeza.education.R;

public class InteractionRadioFragment$ResultViewSet$$ViewBinder<T extends com.galdeza.education.ui.fragment.interacion.InteractionRadioFragment.ResultViewSet> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.vIndex = finder.castView(finder.findRequiredView(source, R.id.index, "field 'vIndex'"), R.id.index, "field 'vIndex'");
    target.vTitle = finder.castView(finder.findRequiredView(source, R.id.title, "field 'vTitle'"), R.id.title, "field 'vTitle'");
    target.vProgress = finder.castView(finder.findRequiredView(source, R.id.progress, "field 'vProgress'"), R.id.progress, "field 'vProgress'");
    target.vCount = finder.castView(finder.findRequiredView(source, R.id.count, "field 'vCount'"), R.id.count, "field 'vCount'");
    target.vTag = finder.findRequiredView(source, R.id.tag, "field 'vTag'");
    target.vIndexTag = finder.castView(finder.findRequiredView(source, R.id.index_tag, "field 'vIndexTag'"), R.id.index_tag, "field 'vIndexTag'");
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
