/*
 * Looks up the toolbar and its title view by resource id in the given source and assigns them to a
 * BaseActivity; unbind clears both fields.
 */
package com.galdeza.education.ui.base;

import android.view.View;

import butterknife.ButterKnife;

import com.galdeza.education.R;

public class BaseActivity$$ViewBinder<T extends com.galdeza.education.ui.base.BaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Optional lookup: a layout without this view leaves the field null, which BaseActivity checks
    // before use.
    view = finder.findOptionalView(source, R.id.toolbar, null);
    target.toobar = finder.castView(view, R.id.toolbar, "field 'toobar'");
    view = finder.findOptionalView(source, R.id.toolbar_title, null);
    target.customTitle = finder.castView(view, R.id.toolbar_title, "field 'customTitle'");
  }

  @Override public void unbind(T target) {
    target.toobar = null;
    target.customTitle = null;
  }
}
