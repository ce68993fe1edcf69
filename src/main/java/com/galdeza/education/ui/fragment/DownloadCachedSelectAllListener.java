/*
 * Forwards a debounced click to DownloadCachedFragment.selectAllClick.
 */
package com.galdeza.education.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DownloadCachedSelectAllListener extends DebouncingOnClickListener {
  final DownloadCachedFragment$$ViewBinder binder;
  final DownloadCachedFragment fragment;

  DownloadCachedSelectAllListener(DownloadCachedFragment$$ViewBinder binder,
      DownloadCachedFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  /**
   * The view is not passed on, so selectAllClick cannot tell which view was tapped.
   */
  @Override public void doClick(View view) {
    fragment.selectAllClick();
  }
}
