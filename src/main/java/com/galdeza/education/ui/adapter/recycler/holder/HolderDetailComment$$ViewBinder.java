/*
 * Connects a HolderDetailComment to its layout. bind casts five required views into the holder's
 * fields and attaches a click listener to the rating_img view, and unbind sets the same five
 * fields to null. Each description string is what the lookup or cast reports when a view is
 * missing or of the wrong type.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.galdeza.education.R;

public class HolderDetailComment$$ViewBinder<T extends HolderDetailComment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    ButterKnife.Finder innerFinder = finder;
    Object innerSource = source;

    target.image = innerFinder.castView(innerFinder.findRequiredView(innerSource, R.id.image, "field 'image'"), R.id.image, "field 'image'");
    target.title = innerFinder.castView(innerFinder.findRequiredView(innerSource, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    target.time = innerFinder.castView(innerFinder.findRequiredView(innerSource, R.id.time, "field 'time'"), R.id.time, "field 'time'");
    target.rating = innerFinder.castView(innerFinder.findRequiredView(innerSource, R.id.rating, "field 'rating'"), R.id.rating, "field 'rating'");
    target.content = innerFinder.castView(innerFinder.findRequiredView(innerSource, R.id.content, "field 'content'"), R.id.content, "field 'content'");
    // rating_img gets no field, only a listener, which is given this binder, the holder and the
    // finder.
    View view = innerFinder.findRequiredView(innerSource, R.id.rating_img, "method 'praiseClick'");
    view.setOnClickListener(new DetailCommentPraiseListener(this, target, finder));
  }

  @Override
  public void unbind(T target) {
    target.image = null;
    target.title = null;
    target.time = null;
    target.rating = null;
    target.content = null;
  }
}
