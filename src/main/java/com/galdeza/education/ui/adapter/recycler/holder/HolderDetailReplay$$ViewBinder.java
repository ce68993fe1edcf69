/*
 * Connects the replay-row holder to its layout in the same way as the recommend row: bind fills
 * the list, title, more area, count text and arrow fields and sends taps on the more area to
 * viewMoreClick. unbind clears those fields.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.galdeza.education.R;

public class HolderDetailReplay$$ViewBinder<T extends HolderDetailReplay> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.view_title, "field 'title'");
    target.title = finder.castView(view, R.id.view_title, "field 'title'");
    // The more area is the only clickable view here, and its debounced listener passes the tapped
    // view on.
    view = finder.findRequiredView(source, R.id.view_more, "field 'view_more' and method 'viewMoreClick'");
    target.view_more = finder.castView(view, R.id.view_more, "field 'view_more'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.viewMoreClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.view_more_text, "field 'view_more_text'");
    target.view_more_text = finder.castView(view, R.id.view_more_text, "field 'view_more_text'");
    view = finder.findRequiredView(source, R.id.next_image, "field 'next_image'");
    target.next_image = finder.castView(view, R.id.next_image, "field 'next_image'");
  }

  /**
   * Only the fields are cleared; the click listener set in bind remains on the view.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.title = null;
    target.view_more = null;
    target.view_more_text = null;
    target.next_image = null;
  }
}
