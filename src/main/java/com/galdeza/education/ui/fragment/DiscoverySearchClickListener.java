/*
 * Forwards a debounced click to DiscoveryFragment.onSearchClick.
 */
package com.galdeza.education.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DiscoverySearchClickListener extends DebouncingOnClickListener {
  final DiscoveryFragment$$ViewBinder binder;
  final DiscoveryFragment fragment;

  DiscoverySearchClickListener(DiscoveryFragment$$ViewBinder binder, DiscoveryFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  /**
   * Runs once per burst of taps, since the debouncing base class drops clicks until its
   * main-thread re-enable.
   */
  @Override public void doClick(View view) {
    fragment.onSearchClick();
  }
}
