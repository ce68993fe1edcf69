/*
 * Forwards a debounced click to DownloadCachingFragment.selectAllClick.
 */
package com.galdeza.education.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DownloadCachingSelectAllListener extends DebouncingOnClickListener {
  final DownloadCachingFragment$$ViewBinder binder;
  final DownloadCachingFragment fragment;

  DownloadCachingSelectAllListener(DownloadCachingFragment$$ViewBinder binder,
      DownloadCachingFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  /**
   * selectAllClick gets no arguments, so the fragment's own state decides what the click does.
   */
  @Override public void doClick(View view) {
    fragment.selectAllClick();
  }
}
