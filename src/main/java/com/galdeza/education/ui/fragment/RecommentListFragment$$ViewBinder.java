/*
 * Binds RecommentListFragment's list: bind looks up the required R.id.list view and casts it into
 * recyclerView, and unbind sets the field back to null so the fragment no longer holds the view.
 */
package com.galdeza.education.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.galdeza.education.R;

public class RecommentListFragment$$ViewBinder<T extends RecommentListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.list, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
