/*
 * Wraps one video's detail for a row of the fixed type 23, passed to the RecyclerItem constructor;
 * the detail cannot be changed afterwards.
 */
package com.galdeza.education.ui.adapter.recycler.item;

import com.galdeza.education.model.MVodDetail;
import com.galdeza.education.ui.adapter.recycler.RecyclerItem;

/**
 * The message row of a video's detail page (type 23).
 */
public class VodDetailItem extends RecyclerItem {
    private MVodDetail vodDetail;

    public VodDetailItem(MVodDetail vodDetail) {
        super(23);
        this.vodDetail = vodDetail;
    }

    public MVodDetail getVodDetail() {
        return vodDetail;
    }
}
