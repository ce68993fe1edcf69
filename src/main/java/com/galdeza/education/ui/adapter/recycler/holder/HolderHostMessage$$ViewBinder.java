/*
 * Binds HolderHostMessage's avatar, name, message, time, participate, description and list_more
 * views, all as required lookups. It also attaches the click listener on listiteam. unbind clears
 * those seven fields; listiteam has no field to clear.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.galdeza.education.R;

public class HolderHostMessage$$ViewBinder<T extends HolderHostMessage> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.message, "field 'message'");
    target.message = finder.castView(view, R.id.message, "field 'message'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    // participate and list_more are stored as plain Views without a cast, because the holder only
    // changes their visibility.
    view = finder.findRequiredView(source, R.id.participate, "field 'participate'");
    target.participate = view;
    view = finder.findRequiredView(source, R.id.description, "field 'description'");
    target.description = finder.castView(view, R.id.description, "field 'description'");
    view = finder.findRequiredView(source, R.id.list_more, "field 'list_more'");
    target.list_more = view;
    // listiteam is looked up only to carry the click listener built from this binder and the
    // target.
    view = finder.findRequiredView(source, R.id.listiteam, "method 'onItemClick'");
    view.setOnClickListener(new HostMessageClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.icon = null;
    target.name = null;
    target.message = null;
    target.time = null;
    target.participate = null;
    target.description = null;
    target.list_more = null;
  }
}
