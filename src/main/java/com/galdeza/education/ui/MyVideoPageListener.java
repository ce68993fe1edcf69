/*
 * Resets MyVideoActivity's edit mode on every page change and decides whether the edit button is
 * shown. Page 0 always hides it; any other page refreshes the uploaded-videos fragment and shows
 * the button only if that fragment has videos.
 */
package com.galdeza.education.ui;

import android.support.v4.view.ViewPager;

import com.galdeza.education.ui.fragment.VideoUploadedFragment;

final class MyVideoPageListener implements ViewPager.OnPageChangeListener {
    final MyVideoActivity activity;

    MyVideoPageListener(MyVideoActivity myVideoActivity) {
        this.activity = myVideoActivity;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.editMenuItem.setTitle("编辑");
        activity.editing = false;
        activity.updateEditState();
        // Any non-zero position is treated as the second page, which is the fragment at index 1 of
        // the adapter's list.
        if (position != 0) {
            ((VideoUploadedFragment) activity.pagerAdapter.fragments.get(1)).onRefresh();
            activity.showEditButton(((VideoUploadedFragment) activity.pagerAdapter.fragments.get(1)).hasVideos());
            return;
        }
        activity.showEditButton(false);
    }
}
