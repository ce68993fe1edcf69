/*
 * Fills the five view fields of a ProgramListAdapter row holder from the row's view tree and
 * clears them again. bind looks up each id as a required view, so a layout without one of them
 * fails at bind time with the quoted field named in the message. It then casts each view to the
 * field's declared type. unbind nulls the same five fields so the holder no longer points at those
 * views.
 */
package com.galdeza.education.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.galdeza.education.R;

public class ProgramListAdapter$ProgramListViewHolder$$ViewBinder<T extends ProgramListAdapter.ProgramListViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.sub_title, "field 'subTitle'");
    target.subTitle = finder.castView(view, R.id.sub_title, "field 'subTitle'");
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.item_layout, "field 'itemLayout'");
    target.itemLayout = finder.castView(view, R.id.item_layout, "field 'itemLayout'");
    view = finder.findRequiredView(source, R.id.catalog, "field 'catalog'");
    target.catalog = finder.castView(view, R.id.catalog, "field 'catalog'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.subTitle = null;
    target.image = null;
    target.itemLayout = null;
    target.catalog = null;
  }
}
