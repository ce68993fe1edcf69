/*
 * Slides the fragment's top view in and out as a RecyclerView scrolls: each scroll callback reads
 * the first visible item position. Position 0 slides the view up by its own height, and position 1
 * slides it back to zero.
 */
package com.galdeza.education.ui.fragment;

import android.support.v7.widget.RecyclerView;

class ClassificationScrollListener extends RecyclerView.OnScrollListener {

  final ClassificationFragment fragment;

  ClassificationScrollListener(ClassificationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    super.onScrolled(recyclerView, dx, dy);
    // The cast assumes a LinearLayoutManager; any other layout manager makes it throw
    // ClassCastException.
    int position = ((android.support.v7.widget.LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
    // topViewHidden records the current state, so each animation runs once per change.
    // Positions above 1 change nothing.
    if (position == 0) {
      if (!fragment.topViewHidden)
        fragment.animateTranslation(fragment.topView, 0, -fragment.topView.getHeight());
      fragment.topViewHidden = true;
    } else if (position == 1) {
      if (fragment.topViewHidden)
        fragment.animateTranslation(fragment.topView, -fragment.topView.getHeight(), 0);
      fragment.topViewHidden = false;
    }
  }
}
