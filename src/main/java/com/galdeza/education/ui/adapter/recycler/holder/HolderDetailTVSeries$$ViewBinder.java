/*
 * Binds each view field of HolderDetailTVSeries to the view with the matching id under source, and
 * wires the tap on title_layout. Every lookup uses findRequiredView, so a layout missing any of
 * these ids fails inside bind, with the quoted field or method name in the message, instead of
 * leaving a null field. bind must finish before the holder's constructor touches its views.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.galdeza.education.R;

public class HolderDetailTVSeries$$ViewBinder<T extends HolderDetailTVSeries> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.view_title, "field 'title'");
    target.title = finder.castView(view, R.id.view_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.view_more, "field 'view_more'");
    target.view_more = view;
    view = finder.findRequiredView(source, R.id.view_more_text, "field 'view_more_text'");
    target.view_more_text = finder.castView(view, R.id.view_more_text, "field 'view_more_text'");
    view = finder.findRequiredView(source, R.id.next_image, "field 'next_image'");
    target.next_image = finder.castView(view, R.id.next_image, "field 'next_image'");
    // title_layout has no field of its own. It is looked up only so the click listener, built from
    // this binder and the target, can be attached.
    view = finder.findRequiredView(source, R.id.title_layout, "method 'toSeriesClick'");
    view.setOnClickListener(new DetailTVSeriesClickListener(this, target));
  }

  /**
   * Sets back to null each field that bind assigned, so the holder no longer references these
   * views.
   */
  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.title = null;
    target.view_more = null;
    target.view_more_text = null;
    target.next_image = null;
  }
}
