/*
 * Binds a DiscoveryViewHolder to its row view: the title text view goes into mTitle, and taps on
 * the click view reach onClick through a debounced listener.
 */
package com.galdeza.education.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galdeza.education.R;

public class PlayerRelatedFragment$DiscoveryViewHolder$$ViewBinder<T extends PlayerRelatedFragment.DiscoveryViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    // The listener captures target as final, so it keeps calling this holder for as long as the
    // row view exists, even after unbind clears mTitle.
    view = finder.findRequiredView(source, R.id.click, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTitle = null;
  }
}
