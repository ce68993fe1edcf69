/*
 * Pager adapter for the usage record screen. Each RecordTab in the given list becomes one page,
 * built as a UsageRecordFragment from the tab's title and code, and the tab's title is used as the
 * page title.
 */
package com.galdeza.education.ui.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.galdeza.education.ui.adapter.ListFragmentPagerAdapter;

import java.util.List;

class UserUsageRecordPagerAdapter extends ListFragmentPagerAdapter<UserUsageRecordFragment.RecordTab> {
    final UserUsageRecordFragment fragment;

    UserUsageRecordPagerAdapter(UserUsageRecordFragment fragment, FragmentManager fm, List<UserUsageRecordFragment.RecordTab> list) {
        super(fm, list);
        this.fragment = fragment;
    }

    @Override
    public Fragment createFragment(int position, UserUsageRecordFragment.RecordTab data) {
        // A new fragment is built on each call from the tab data alone; position is not used.
        return UsageRecordFragment.newInstance(data.getTitle(), data.getCode());
    }

    @Override
    public CharSequence getItemTitle(int position, UserUsageRecordFragment.RecordTab data) {
        // The page title is the same text that was passed into the page's fragment.
        return data.getTitle();
    }
}
