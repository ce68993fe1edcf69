/*
 * Holds a page's marquee lines as one row; the list is stored as passed and stays null until
 * setMarquees is called.
 */
package com.galdeza.education.ui.adapter.recycler.item;

import com.galdeza.education.model.MarqueeItem;
import com.galdeza.education.ui.adapter.recycler.RecyclerItem;

import java.util.List;

/**
 * The page's marquee lines (type 2).
 */
public class MarqueeListItem extends RecyclerItem {
    private List<MarqueeItem> marquees;

    public List<MarqueeItem> getMarquees() {
        return marquees;
    }

    public void setMarquees(List<MarqueeItem> marquees) {
        this.marquees = marquees;
    }
}
