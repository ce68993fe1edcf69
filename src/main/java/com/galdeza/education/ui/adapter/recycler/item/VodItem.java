/*
 * Wraps one video's detail for a row of the fixed type 21 and relays clicks to at most one
 * listener.
 */
package com.galdeza.education.ui.adapter.recycler.item;

import com.galdeza.education.model.MVodDetail;
import com.galdeza.education.ui.adapter.recycler.RecyclerItem;

/**
 * The title row of a video's detail page (type 21). notifyClick() passes a click on to the row that
 * shows it.
 */
public class VodItem extends RecyclerItem {
    private MVodDetail vodDetail;
    private ClickListener listener;

    public VodItem(MVodDetail vodDetail) {
        super(21);
        this.vodDetail = vodDetail;
    }

    public MVodDetail getVodDetail() {
        return vodDetail;
    }

    /**
     * A later call replaces the earlier listener; with a null listener notifyClick does nothing.
     */
    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    public void notifyClick() {
        if (listener != null) {
            listener.onClick();
        }
    }

    public interface ClickListener {
        void onClick();
    }
}
