/*
 * Base for state-saving pagers built from a list of arbitrary items. The constructor copies the
 * items into its own list, and getItem and getPageTitle look up the item at a position and
 * delegate to createFragment and getItemTitle.
 */
package com.galdeza.education.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public class ListFragmentPagerAdapter<T> extends android.support.v4.app.FragmentStatePagerAdapter {

    private ArrayList<T> fragments = new ArrayList<T>();

    public ListFragmentPagerAdapter(FragmentManager fm,
                                List<T> fragmentList) {
        super(fm);
        for (T fragment : fragmentList) {
            this.fragments.add(fragment);
        }
    }

    @Override
    public Fragment getItem(int position) {

        return createFragment(position, fragments.get(position));
    }

    /**
     * Returns null unless a subclass overrides it to build the page for listItem.
     */
    public Fragment createFragment(int position, T listItem) {
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return getItemTitle(position, fragments.get(position));
    }

    /**
     * Defaults to PagerAdapter's own getPageTitle, so pages have no title unless this is
     * overridden.
     */
    public CharSequence getItemTitle(int position, T listItem) {
        return super.getPageTitle(position);
    }

    @Override
    public int getCount() {
        return fragments == null || fragments.size(     ) <= 0 ? 0 : fragments.size();
    }

}
