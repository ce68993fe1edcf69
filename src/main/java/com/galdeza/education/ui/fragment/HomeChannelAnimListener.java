/*
 * Moves the fragment's search layout on scroll-direction callbacks. Reaching the top hides it,
 * scrolling toward the top slides it down from minus its height to zero, and scrolling toward the
 * end slides it back up.
 */
package com.galdeza.education.ui.fragment;

import android.view.View;

import com.galdeza.education.util.CommonUtils;
import com.galdeza.education.util.ScrollDirectionListener;

class HomeChannelAnimListener extends ScrollDirectionListener {

    final HomeChannelFragment fragment;

    HomeChannelAnimListener(HomeChannelFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onReachTop() {
        fragment.searchLayout.setVisibility(View.GONE);
        // Parks the layout 50 dp above its place, converted to pixels for the current screen.
        fragment.searchLayout.setY(-CommonUtils.dip2px(fragment.getActivity(),50f));
    }

    @Override
    public void onScrollTowardTop() {
        fragment.searchLayout.setVisibility(View.VISIBLE);
        fragment.animateTranslationY(fragment.searchLayout,-fragment.searchLayout.getHeight(),0);
    }

    @Override
    public void onScrollTowardEnd() {
        fragment.searchLayout.setVisibility(View.VISIBLE);
        fragment.animateTranslationY(fragment.searchLayout,0,-fragment.searchLayout.getHeight());
    }
}
