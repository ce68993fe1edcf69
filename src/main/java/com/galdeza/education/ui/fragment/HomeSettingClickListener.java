/*
 * Debounced click handler that calls the home fragment's onChannelSeting for each accepted click,
 * without checking which view was clicked.
 */
package com.galdeza.education.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeSettingClickListener extends DebouncingOnClickListener {
  final HomeFragment$$ViewBinder binder;
  final HomeFragment fragment;

  HomeSettingClickListener(HomeFragment$$ViewBinder binder, HomeFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onChannelSeting();
  }
}
