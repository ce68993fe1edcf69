/*
 * Pager adapter whose page objects are the page views themselves: instantiateItem adds the view
 * from createPageView to the container and returns it, isViewFromObject compares by identity, and
 * destroyItem removes the view again.
 */
package com.galdeza.education.ui.base;

import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ListPagerAdapter<T> extends PagerAdapter {

    protected List<T> items = new ArrayList<T>();

    public ListPagerAdapter(List<T> items) {
        super();
        setItems(items);
    }

    public void setItems(List<T> items) {
        if (items != null) {
            // Keeps the caller's list, not a copy; a null argument leaves the current list in
            // place.
            this.items = items;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        return items != null && items.size() > 0 ? items.size() : 0;
    }

    /**
     * container is cast to ViewPager, so this adapter expects to be used by one.
     */
    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = createPageView(container, position);
        container.addView(view);
        return view;
    }

    public View createPageView(ViewGroup container, int position) {
        return new View(container.getContext());
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return super.getPageTitle(position);
    }
}
