/*
 * Adds cid, img, url and a per-item display duration to what XMPPItem holds. Only the duration has
 * a setter, so it is the one field a caller here can change.
 */
package com.galdeza.education.model;

public class ADMarketItem extends XMPPItem {
    private String cid;
    private String img;
    private String url;
    private int displayDurationBySec;

    public String getCid() {
        return cid;
    }

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }

    public int getDisplayDurationBySec() {
        return displayDurationBySec;
    }

    public void setDisplayDurationBySec(int displayDurationBySec) {
        this.displayDurationBySec = displayDurationBySec;
    }
}
