/*
 * Debounced click handler that hands each accepted click and its view to the news list fragment's
 * onClick; DebouncingOnClickListener drops rapid repeat clicks.
 */
package com.galdeza.education.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeNewsClickListener extends DebouncingOnClickListener {
  final HomeNewsListFragment$$ViewBinder binder;
  final HomeNewsListFragment fragment;

  HomeNewsClickListener(HomeNewsListFragment$$ViewBinder binder, HomeNewsListFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
