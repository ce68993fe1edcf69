/*
 * Builds a series row of the fixed type 28 from a media id, its episode list and a count, all set
 * once in the constructor with no setter to change them.
 */
package com.galdeza.education.ui.adapter.recycler.item;

import com.galdeza.education.model.SeriesItem;
import com.galdeza.education.ui.adapter.recycler.TitledItem;

import java.util.List;

/**
 * The episodes of a series (type 28): its title is the series' media id, its index the number of
 * episodes.
 */
public class SeriesGroupItem extends TitledItem {
    private List<SeriesItem> series;
    private int index;

    public SeriesGroupItem(String mediaId, List<SeriesItem> series, int index) {
        setType(28);
        setTitle(mediaId);
        this.series = series;
        // index is stored as given and is not checked against series.size().
        this.index = index;
    }

    public List<SeriesItem> getSeries() {
        return series;
    }

    public int getIndex() {
        return index;
    }
}
