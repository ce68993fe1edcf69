/*
 * Read-only prdId and title strings and a boolean vip flag read through isVip; nothing here sets
 * them.
 */
package com.galdeza.education.model;

public class VipListItem {
    private String prdId;
    private String title;
    private boolean vip;

    public String getPrdId() {
        return prdId;
    }

    public String getTitle() {
        return title;
    }

    public boolean isVip() {
        return vip;
    }
}
