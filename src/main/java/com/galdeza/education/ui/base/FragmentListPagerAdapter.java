/*
 * Pager adapter over a list of page descriptors: getItem and getPageTitle look up the descriptor
 * for a position and pass it to createFragment and the two-argument getPageTitle, which subclasses
 * override. bindToPager removes fragments that a FragmentPagerAdapter left in the fragment manager
 * for the same pager, so this adapter creates fresh ones.
 */
package com.galdeza.education.ui.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * FragmentPageAdapter
 */
public class FragmentListPagerAdapter<T> extends FragmentPagerAdapter {

    private FragmentManager fragmentManager;
    /**
     * Holds a copy of the constructor's list, so later changes to the caller's list are not seen;
     * a null list throws in the constructor loop.
     */
    private ArrayList<T> pages = new ArrayList<T>();

    public FragmentListPagerAdapter(final FragmentManager fm, List<T> pages) {
        super(fm);
        this.fragmentManager = fm;
        for (T page : pages) {
            this.pages.add(page);
        }
    }

    public void bindToPager(ViewPager pager) {
        if (pages == null || pager == null) {
            return;
        }
        int id = pager.getId();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int index = 0; index < pages.size(); index++) {
            // FragmentPagerAdapter's tag with the default item id, which is the position; pager id
            // 7 and index 2 give android:switcher:7:2.
            String name = "android:switcher:" + id + ":" + index;
            Fragment fragment = fragmentManager.findFragmentByTag(name);
            if (fragment != null) {
                transaction.remove(fragment);
            }
        }
        // Every fragment found under a page tag goes into one transaction, committed once after
        // the loop, and at once: the pager's next adapter must not find them under their tags.
        transaction.commitNowAllowingStateLoss();
    }

    @Override
    public Fragment getItem(int position) {
        return createFragment(position, pages.get(position));
    }

    public Fragment createFragment(int position, T page) {
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return getPageTitle(position, pages.get(position));
    }

    public CharSequence getPageTitle(int position, T page) {
        return super.getPageTitle(position);
    }

    @Override
    public int getCount() {
        return pages != null && pages.size() > 0 ? pages.size() : 0;
    }
}
