/*
 * Connects a HolderDetailAlbum to its layout. bind looks up five required views by id, casts each
 * into the matching holder field and puts a click listener on the view_more row. unbind sets those
 * five fields back to null. Each description string is what the lookup or cast reports if the view
 * is missing or of the wrong type.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.galdeza.education.R;

public class HolderDetailAlbum$$ViewBinder<T extends HolderDetailAlbum> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    ButterKnife.Finder innerFinder = finder;
    Object innerSource = source;

    target.recyclerView = innerFinder.castView(innerFinder.findRequiredView(innerSource, R.id.recyclerview, "field 'recyclerView'"), R.id.recyclerview, "field 'recyclerView'");
    target.title = innerFinder.castView(innerFinder.findRequiredView(innerSource, R.id.view_title, "field 'title'"), R.id.view_title, "field 'title'");
    // This one lookup result feeds both the field and the listener. Its description names
    // viewMoreClick as the handler behind DetailAlbumViewMoreListener.
    View view = innerFinder.findRequiredView(innerSource, R.id.view_more, "field 'view_more' and method 'viewMoreClick'");
    target.view_more = innerFinder.castView(view, R.id.view_more, "field 'view_more'");
    view.setOnClickListener(new DetailAlbumViewMoreListener(this, target));
    target.view_more_text = innerFinder.castView(innerFinder.findRequiredView(innerSource, R.id.view_more_text, "field 'view_more_text'"), R.id.view_more_text, "field 'view_more_text'");
    target.next_image = innerFinder.castView(innerFinder.findRequiredView(innerSource, R.id.next_image, "field 'next_image'"), R.id.next_image, "field 'next_image'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.title = null;
    target.view_more = null;
    target.view_more_text = null;
    target.next_image = null;
  }
}
