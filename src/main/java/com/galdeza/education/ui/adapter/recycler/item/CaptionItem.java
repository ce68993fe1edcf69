/*
 * Carries one caption string for a news row; the caption stays null until setCaption runs.
 */
package com.galdeza.education.ui.adapter.recycler.item;

import com.galdeza.education.ui.adapter.recycler.RecyclerItem;

/**
 * A news row (type 9); its holder shows the caption as the cover's address.
 */
public class CaptionItem extends RecyclerItem {
    private String caption;

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }
}
