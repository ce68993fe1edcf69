/*
 * Supplies a two-page pager holding one DownloadCachedFragment and one DownloadCachingFragment.
 * Both are created once in the constructor and returned by index, and the page titles come from a
 * parallel array.
 */
package com.galdeza.education.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.galdeza.education.ui.fragment.DownloadCachedFragment;
import com.galdeza.education.ui.fragment.DownloadCachingFragment;

import java.util.ArrayList;
import java.util.List;

public class DownloadPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

    /**
     * Order must match the fragments list: index 0 is the cached page and index 1 is the caching
     * page.
     */
    private String[] titles = new String[]{"已缓存", "正在缓存"};
    private List<Fragment> fragments = null;

    public DownloadPagerAdapter(FragmentManager fm) {
        super(fm);
        fragments = new ArrayList<>();
        fragments.add(DownloadCachedFragment.newInstance());
        fragments.add(DownloadCachingFragment.newInstance());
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

    /**
     * Returning POSITION_NONE makes ViewPager treat every page as moved, so notifyDataSetChanged
     * rebuilds all pages.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
