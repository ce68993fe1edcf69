/*
 * Click listener built by the generated view binder. DebouncingOnClickListener filters rapid
 * repeated clicks and passes the rest to doClick, which calls ADVideoFragment.onClick.
 */
package com.galdeza.education.ui.widget.ad;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ViewBinderClickListener extends DebouncingOnClickListener  {
  final ADVideoFragment$$ViewBinder binder;
  final ADVideoFragment fragment;

  ViewBinderClickListener(ADVideoFragment$$ViewBinder binder, ADVideoFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick();
  }
}
