/*
 * Event carrying a single boolean, canScroll, taken from the constructor and read through
 * isCanScroll. The setter can change it after construction.
 */
package com.galdeza.education.model.eventbus;

/**
 * 设置主页ViewPager是否可以滚动
 */
public class EventHomeViewPagerScroll {
    private boolean canScroll;

    public EventHomeViewPagerScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public boolean isCanScroll() {
        return canScroll;
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }
}
