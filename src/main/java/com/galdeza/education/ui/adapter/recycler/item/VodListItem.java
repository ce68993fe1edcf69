/*
 * Builds a titled row of the fixed type 25 holding a list of video details; the title and list are
 * set once in the constructor and the list is kept as passed.
 */
package com.galdeza.education.ui.adapter.recycler.item;

import com.galdeza.education.model.MVodDetail;
import com.galdeza.education.ui.adapter.recycler.TitledItem;

import java.util.List;

/**
 * The related videos of a program (type 25).
 */
public class VodListItem extends TitledItem {
    private List<MVodDetail> vods;

    public VodListItem(String title, List<MVodDetail> vods) {
        setType(25);
        setTitle(title);
        this.vods = vods;
    }

    public List<MVodDetail> getVods() {
        return vods;
    }
}
