/*
 * A row with no data whose only content is its type, 26, passed to the RecyclerItem constructor.
 */
package com.galdeza.education.ui.adapter.recycler.item;

import com.galdeza.education.ui.adapter.recycler.RecyclerItem;

/**
 * The row under the comments' title that holds the comment input button (type 26); it carries no data.
 */
public class SpacerItem extends RecyclerItem {

    public SpacerItem() {
        super(26);
    }
}
