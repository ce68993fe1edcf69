/*
 * Binds HolderDetailTitle's title, view_more, view_more_text and text_comment to views by id, and
 * routes taps on view_more through a listener. Every lookup is required. unbind clears the four
 * fields again.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.galdeza.education.R;

public class HolderDetailTitle$$ViewBinder<T extends HolderDetailTitle> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_title, "field 'title'");
    target.title = finder.castView(view, R.id.view_title, "field 'title'");
    // view_more is both a field and a click target, which is why its description names the field
    // and the method clickMore.
    view = finder.findRequiredView(source, R.id.view_more, "field 'view_more' and method 'clickMore'");
    target.view_more = view;
    view.setOnClickListener(new DetailTitleMoreListener(this, target));
    view = finder.findRequiredView(source, R.id.view_more_text, "field 'view_more_text'");
    target.view_more_text = finder.castView(view, R.id.view_more_text, "field 'view_more_text'");
    view = finder.findRequiredView(source, R.id.text_comment, "field 'text_comment'");
    target.text_comment = finder.castView(view, R.id.text_comment, "field 'text_comment'");
  }

  @Override
  public void unbind(T target) {
    target.title = null;
    target.view_more = null;
    target.view_more_text = null;
    target.text_comment = null;
  }
}
