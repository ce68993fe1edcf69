/*
 * Plain holder for a section header's five strings, each null until its setter runs. Nothing here
 * checks them, so any value reaches whatever reads the row.
 */
package com.galdeza.education.ui.adapter.recycler.item;

import com.galdeza.education.ui.adapter.recycler.RecyclerItem;

/**
 * A section header row (type 3). Its builders put the channel title in name, the channel's cid in
 * cid, the page's cid in pageCid, the channel type in channelType and where "more" leads in
 * moreTarget ("HOME", "HOME_RECOMMEND" or "MORE").
 */
public class ProfileItem extends RecyclerItem {
    private String name;
    private String cid;
    private String pageCid;
    private String channelType;
    /**
     * Stored as given; a value outside the three listed targets is not rejected here.
     */
    private String moreTarget;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getPageCid() {
        return pageCid;
    }

    public void setPageCid(String pageCid) {
        this.pageCid = pageCid;
    }

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public String getMoreTarget() {
        return moreTarget;
    }

    public void setMoreTarget(String moreTarget) {
        this.moreTarget = moreTarget;
    }
}
