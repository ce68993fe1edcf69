/*
 * Binds HolderTitle's section header: the title text, the more button with a
 * TitleShowMoreClickListener, and three layout views kept as plain View. All five ids are
 * required, and unbind nulls all five fields.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.galdeza.education.R;

public class HolderTitle$$ViewBinder<T extends HolderTitle> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_title, "field 'view_title'");
    target.view_title = finder.castView(view, R.id.view_title, "field 'view_title'");
    // view_more is both a bound field and the header's only click target.
    view = finder.findRequiredView(source, R.id.view_more, "field 'view_more' and method 'showMore'");
    target.view_more = finder.castView(view, R.id.view_more, "field 'view_more'");
    view.setOnClickListener(new TitleShowMoreClickListener(this, target));
    view = finder.findRequiredView(source, R.id.view_more_text, "field 'view_more_text'");
    target.view_more_text = view;
    view = finder.findRequiredView(source, R.id.title_null, "field 'title_null'");
    target.title_null = view;
    view = finder.findRequiredView(source, R.id.title_layout, "field 'title_layout'");
    target.title_layout = view;
  }

  @Override public void unbind(T target) {
    target.view_title = null;
    target.view_more = null;
    target.view_more_text = null;
    target.title_null = null;
    target.title_layout = null;
  }
}
