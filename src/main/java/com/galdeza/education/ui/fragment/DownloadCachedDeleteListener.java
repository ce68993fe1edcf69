/*
 * Forwards a debounced click to DownloadCachedFragment.deleteClick.
 */
package com.galdeza.education.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DownloadCachedDeleteListener extends DebouncingOnClickListener {
  final DownloadCachedFragment$$ViewBinder binder;
  final DownloadCachedFragment fragment;

  DownloadCachedDeleteListener(DownloadCachedFragment$$ViewBinder binder,
      DownloadCachedFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  /**
   * A double tap reaches deleteClick once, because the base class ignores clicks until its posted
   * re-enable runs.
   */
  @Override public void doClick(View view) {
    fragment.deleteClick();
  }
}
