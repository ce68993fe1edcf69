/*
 * Builds a section title row of the fixed type 22 whose title and subtitle are both set in the
 * constructor.
 */
package com.galdeza.education.ui.adapter.recycler.item;

import com.galdeza.education.ui.adapter.recycler.TitledItem;

/**
 * A section title with a subtitle beside it, such as the comments' title and their count (type 22).
 */
public class TitleSubtitleItem extends TitledItem {

    public TitleSubtitleItem(String title, String subtitle) {
        setType(22);
        setTitle(title);
        setSubtitle(subtitle);
    }
}
