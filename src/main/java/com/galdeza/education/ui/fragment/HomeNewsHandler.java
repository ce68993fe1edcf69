/*
 * Handler that marks the news fragment's small video as not visible for every message. For what
 * code 1 it also calls setSmallVideoVisible(false); other codes stop after setting the flag.
 */
package com.galdeza.education.ui.fragment;

import android.os.Handler;
import android.os.Message;

class HomeNewsHandler extends Handler {

  final HomeNewsListFragment fragment;

  HomeNewsHandler(HomeNewsListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void handleMessage(Message msg) {
    super.handleMessage(msg);
    fragment.smallVideoVisible = false;
    switch (msg.what) {
      case 1:
        fragment.setSmallVideoVisible(false);
        break;
      default:
        break;
    }
  }
}
