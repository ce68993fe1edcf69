/*
 * Holds a page's banner list and forwards refresh calls to whichever Refreshable was set last.
 */
package com.galdeza.education.ui.adapter.recycler.item;

import com.galdeza.education.model.Banner;
import com.galdeza.education.ui.adapter.recycler.RecyclerItem;

import java.util.List;

/**
 * The page's banners (type 1). refresh() turns the pager of the holder that last bound it.
 */
public class BannerItem extends RecyclerItem implements Refreshable {
    private List<Banner> banners;
    /**
     * Each setRefreshListener replaces the one before; while it is null, refresh does nothing.
     */
    private Refreshable refreshListener;

    public List<Banner> getBanners() {
        return banners;
    }

    /**
     * Stores the list reference as given.
     */
    public void setBanners(List<Banner> banners) {
        this.banners = banners;
    }

    public void setRefreshListener(Refreshable refreshListener) {
        this.refreshListener = refreshListener;
    }

    @Override
    public void refresh() {
        if (refreshListener != null) {
            refreshListener.refresh();
        }
    }
}
