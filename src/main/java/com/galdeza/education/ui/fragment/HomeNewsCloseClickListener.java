/*
 * Debounced click handler that calls the news list fragment's closeSmallVideoClick on each
 * accepted click on any view it is set on; the clicked view is ignored.
 */
package com.galdeza.education.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeNewsCloseClickListener extends DebouncingOnClickListener {
  final HomeNewsListFragment$$ViewBinder binder;
  final HomeNewsListFragment fragment;

  HomeNewsCloseClickListener(HomeNewsListFragment$$ViewBinder binder, HomeNewsListFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.closeSmallVideoClick();
  }
}
