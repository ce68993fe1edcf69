/*
 * A page response that adds a placeholder string and lists of search columns, banners, marquee
 * items and channels to ErrorMessage's error fields. Any of these lists may be null; only
 * searchColumn has a guarded check.
 */
package com.galdeza.education.model;

import java.util.List;

public class ChannelPage extends ErrorMessage {
    private String placeHolder;
    private List<SearchChannelItem> searchColumn;
    private List<Banner> banner;
    private List<MarqueeItem> marquee;
    private List<ChannelItem> channels;

    /**
     * True only when searchColumn is non-null and has at least one entry.
     */
    public boolean isSearchCategoryList() {
        // The && short-circuits, so size() is never called on a null list.
        return searchColumn != null && searchColumn.size() > 0;
    }

    public String getPlaceHolder() {
        return placeHolder;
    }

    public List<SearchChannelItem> getSearchColumn() {
        return searchColumn;
    }

    public List<Banner> getBanner() {
        return banner;
    }

    public List<MarqueeItem> getMarquee() {
        return marquee;
    }

    public List<ChannelItem> getChannels() {
        return channels;
    }
}
