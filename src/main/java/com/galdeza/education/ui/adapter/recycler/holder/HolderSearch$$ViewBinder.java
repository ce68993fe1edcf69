/*
 * Binds the search text and channel container of a HolderSearch by id and connects the search
 * button to onClick. The button is not kept in a field, and unbind clears the two fields.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.galdeza.education.R;

public class HolderSearch$$ViewBinder<T extends HolderSearch> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_text, "field 'search_text'");
    target.search_text = finder.castView(view, R.id.search_text, "field 'search_text'");
    view = finder.findRequiredView(source, R.id.classification_layout, "field 'classification_layout'");
    target.classification_layout = finder.castView(view, R.id.classification_layout, "field 'classification_layout'");
    view = finder.findRequiredView(source, R.id.search_btn, "method 'onClick'");
    view.setOnClickListener(new SearchClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.search_text = null;
    target.classification_layout = null;
  }
}
