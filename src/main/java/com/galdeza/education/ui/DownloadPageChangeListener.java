/*
 * Resets the download screen's edit state each time the pager changes page. The menu title goes
 * back to "编辑", editing is switched off, and the shown fragment is told through
 * BooleanResultListener. The edit menu is then enabled only if the new page's fragment has items.
 */
package com.galdeza.education.ui;

import android.support.v4.view.ViewPager;

import com.galdeza.education.ui.fragment.DownloadCachedFragment;
import com.galdeza.education.ui.fragment.DownloadCachingFragment;
import com.galdeza.education.util.BooleanResultListener;

class DownloadPageChangeListener implements ViewPager.OnPageChangeListener {
  final DownloadActivity activity;

  DownloadPageChangeListener(DownloadActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override
  public void onPageSelected(int position) {
    activity.editMenuItem.setTitle("编辑");
    activity.isEditing = false;
    ((BooleanResultListener) activity.pagerAdapter.getItem(activity.mPager.getCurrentItem())).onResult(activity.isEditing);
    // Position 0 is the cached-downloads fragment and position 1 the in-progress one. Any other
    // position leaves the menu's enabled state as it was.
    if (position == 0) {
      activity.setEditEnabled(((DownloadCachedFragment) activity.pagerAdapter.getItem(0)).isHasItems());
    } else if (position == 1) {
        activity.setEditEnabled(((DownloadCachingFragment) activity.pagerAdapter.getItem(1)).hasItems());
    }
  }

  @Override
  public void onPageScrollStateChanged(int state) {
  }
}
