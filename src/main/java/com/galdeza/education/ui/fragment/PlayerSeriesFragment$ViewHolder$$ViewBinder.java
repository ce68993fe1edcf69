/*
 * Binds a series ViewHolder to one grid cell: the number text goes into text, the cell background
 * view into view, and taps on that view reach onClick through a debounced listener.
 */
package com.galdeza.education.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galdeza.education.R;

public class PlayerSeriesFragment$ViewHolder$$ViewBinder<T extends PlayerSeriesFragment.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = finder.castView(view, R.id.text, "field 'text'");
    // One id serves two roles here: the same view is stored in target.view and receives the click
    // listener.
    view = finder.findRequiredView(source, R.id.view, "field 'view' and method 'onClick'");
    target.view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.text = null;
    target.view = null;
  }
}
