/*
 * Pager adapter for the home screen that builds one fragment per subscription item. It chooses the
 * kind of fragment from the item's type and uses the item's title as the page title.
 */
package com.galdeza.education.ui.fragment;

import com.galdeza.education.dao.SubscriptionItem;
import com.galdeza.education.ui.base.FragmentListPagerAdapter;

import java.util.List;

class HomeFragmentPagerAdapter extends FragmentListPagerAdapter<SubscriptionItem> {

    final HomeFragment fragment;

    HomeFragmentPagerAdapter(HomeFragment fragment, android.support.v4.app.FragmentManager fm, List<SubscriptionItem> list) {
        super(fm, list);
        this.fragment = fragment;
    }

    @Override
    public android.support.v4.app.Fragment createFragment(int position, SubscriptionItem item) {
        android.support.v4.app.Fragment frag;

        // "news" gives a news list and "link" gives a web view of the item's URL; every other type
        // falls through to a channel fragment. A null type throws NullPointerException in this
        // string switch.
        switch (item.getType()) {
            case "news":
                frag = HomeNewsListFragment.newInstance(item.getCid(), item.getTitle());
                break;
            case "link":
                frag = WebViewFragment.newInstance(item.getTitle(),item.getUrl());
                break;
            default:
                frag = HomeChannelFragment.newInstance(item.getCid(), item.getTitle());
                break;
        }
        return frag;
    }

    @Override
    public CharSequence getPageTitle(int position, SubscriptionItem item) {
        return item.getTitle();
    }

}
