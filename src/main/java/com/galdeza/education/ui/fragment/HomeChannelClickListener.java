/*
 * Debounced click handler that passes each accepted click, with the clicked view, to the channel
 * fragment's onClick method; DebouncingOnClickListener drops rapid repeat clicks.
 */
package com.galdeza.education.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeChannelClickListener extends DebouncingOnClickListener {
  final HomeChannelFragment$$ViewBinder binder;
  final HomeChannelFragment fragment;

  HomeChannelClickListener(HomeChannelFragment$$ViewBinder binder, HomeChannelFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
