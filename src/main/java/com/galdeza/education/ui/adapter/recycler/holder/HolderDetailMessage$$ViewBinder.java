/*
 * Connects a HolderDetailMessage to its layout. bind casts the required message and view_title
 * views into the holder's message and title fields and attaches a DetailMessageClickListener to
 * message_layout, whose description names toIntroduction as the handler. unbind sets both fields
 * to null.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.galdeza.education.R;

public class HolderDetailMessage$$ViewBinder<T extends HolderDetailMessage> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    ButterKnife.Finder innerFinder = finder;
    Object innerSource = source;

    target.message = innerFinder.castView(innerFinder.findRequiredView(innerSource, R.id.message, "field 'message'"), R.id.message, "field 'message'");
    target.title = innerFinder.castView(innerFinder.findRequiredView(innerSource, R.id.view_title, "field 'title'"), R.id.view_title, "field 'title'");
    View view = innerFinder.findRequiredView(innerSource, R.id.message_layout, "method 'toIntroduction'");
    view.setOnClickListener(new DetailMessageClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.message = null;
    target.title = null;
  }
}
