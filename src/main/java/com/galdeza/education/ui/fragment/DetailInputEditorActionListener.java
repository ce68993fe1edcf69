/*
 * Passes each editor action on a TextView to DetailInputFragment.onEditorAction, giving it only
 * the action id.
 */
package com.galdeza.education.ui.fragment;

import android.view.KeyEvent;
import android.widget.TextView;

class DetailInputEditorActionListener implements TextView.OnEditorActionListener {
  final DetailInputFragment$$ViewBinder binder;
  final DetailInputFragment fragment;

  DetailInputEditorActionListener(DetailInputFragment$$ViewBinder binder,
      DetailInputFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  /**
   * Returns the fragment's result as the consumed flag; the possibly null KeyEvent is dropped.
   */
  @Override public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
    return fragment.onEditorAction(actionId);
  }
}
