/*
 * Builds the search result pager from a list of SearchTabs, one page per tab, each page a
 * SearchResultPagerFragment for that tab's id, titled with the tab's title.
 */
package com.galdeza.education.ui.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.galdeza.education.model.SearchTabs;
import com.galdeza.education.ui.adapter.ListFragmentPagerAdapter;

import java.util.List;

class SearchResultTabsAdapter extends ListFragmentPagerAdapter<SearchTabs> {
    final SearchResultFragment fragment;

    SearchResultTabsAdapter(SearchResultFragment target, FragmentManager fragmentManager, List list) {
        super(fragmentManager, list);
        fragment = target;
    }

    @Override
    public Fragment createFragment(int position, SearchTabs tabs) {
        // The fragment's keyword is read at creation time, so a page created later uses whatever
        // keyword is current then.
        return SearchResultPagerFragment.newInstance(tabs.getId(), fragment.keyword);
    }

    @Override
    public CharSequence getItemTitle(int position, SearchTabs tabs) {
        return tabs.getTitle();
    }
}
