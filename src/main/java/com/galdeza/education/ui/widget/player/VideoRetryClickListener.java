/*
 * Forwards a click to CNInfoView.onVideoRetry; the debouncing base class filters rapid repeat
 * clicks before doClick runs.
 */
package com.galdeza.education.ui.widget.player;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoRetryClickListener extends DebouncingOnClickListener {
  final CNInfoView$$ViewBinder binder;
  final CNInfoView view;

  VideoRetryClickListener(CNInfoView$$ViewBinder binder, CNInfoView target) {
    super();
    this.binder = binder;
    this.view = target;
  }

  @Override
  public void doClick(View v) {
    view.onVideoRetry();
  }
}
