/*
 * Binds HolderEpg's time and title views, which are required, and its checkbox, which is optional.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.galdeza.education.R;

public class HolderEpg$$ViewBinder<T extends HolderEpg> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.msg, "field 'title'");
    target.title = finder.castView(view, R.id.msg, "field 'title'");
    // findOptionalView does not fail when R.id.checkbox is absent, so in such layouts checkbox can
    // end up null.
    view = finder.findOptionalView(source, R.id.checkbox, null);
    target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
  }

  @Override
  public void unbind(T target) {
    target.time = null;
    target.title = null;
    target.checkbox = null;
  }
}
