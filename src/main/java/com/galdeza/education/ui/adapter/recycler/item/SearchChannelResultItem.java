/*
 * Carries a search result section of channels with a cover, title and subtitle, all fixed in the
 * constructor, and hands the channels out as a fresh array.
 */
package com.galdeza.education.ui.adapter.recycler.item;

import com.galdeza.education.model.SearchChannelItem;
import com.galdeza.education.ui.adapter.recycler.TitledItem;

import java.util.List;

public class SearchChannelResultItem extends TitledItem {
    private List<SearchChannelItem> channels;
    private String cover;

    /**
     * Unlike most items here the type is passed in, so one class serves more than one row type.
     */
    public SearchChannelResultItem(int type, List<SearchChannelItem> channels, String cover, String title, String subtitle) {
        setType(type);
        this.channels = channels;
        this.cover = cover;
        setSubtitle(subtitle);
        setTitle(title);
    }

    public String getCover() {
        return cover;
    }

    public boolean hasChannels() {
        return channels != null && !channels.isEmpty();
    }

    public SearchChannelItem[] getChannels() {
        // A null list gives an empty array, and each call builds a new array, so changes to it
        // never reach the stored list.
        return channels == null ? new SearchChannelItem[0] : channels.toArray(new SearchChannelItem[0]);
    }
}
