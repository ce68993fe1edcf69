/*
 * Forwards a debounced click to DownloadCachingFragment.deleteClick.
 */
package com.galdeza.education.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DownloadCachingDeleteListener extends DebouncingOnClickListener {
  final DownloadCachingFragment$$ViewBinder binder;
  final DownloadCachingFragment fragment;

  DownloadCachingDeleteListener(DownloadCachingFragment$$ViewBinder binder,
      DownloadCachingFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  /**
   * Repeated taps before the main thread re-enables clicks are discarded, so deleteClick runs once
   * per burst.
   */
  @Override public void doClick(View view) {
    fragment.deleteClick();
  }
}
