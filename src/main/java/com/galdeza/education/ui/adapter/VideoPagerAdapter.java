/*
 * Supplies a two-page pager with a VideoUploadingFragment at index 0 and a VideoUploadedFragment
 * at index 1. Both are created once in the constructor, and the titles come from a parallel array.
 */
package com.galdeza.education.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.galdeza.education.ui.fragment.VideoUploadedFragment;
import com.galdeza.education.ui.fragment.VideoUploadingFragment;

import java.util.ArrayList;
import java.util.List;

public class VideoPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

    private String[] titles = new String[]{"正在上传", "已上传"};
    /**
     * Reachable from outside the class; its order must stay in step with titles, because
     * getPageTitle indexes titles by the same position.
     */
    public List<Fragment> fragments = null;

    public VideoPagerAdapter(FragmentManager fm) {
        super(fm);
        fragments = new ArrayList<>();
        fragments.add(VideoUploadingFragment.newInstance());
        fragments.add(VideoUploadedFragment.newInstance());
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
