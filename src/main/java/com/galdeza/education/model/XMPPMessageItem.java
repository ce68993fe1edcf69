/*
 * XMPPItem subclass for one chat message; its from_uid, descript and click_url names match
 * RedPackageData's fields, so a red-package payload parsed by field name fills them, with type
 * landing in the inherited field.
 */
package com.galdeza.education.model;

public class XMPPMessageItem extends XMPPItem {
    private String from_uid;
    private String mbody;
    private String gift_id;
    private String descript;
    private String click_url;

    public String getFromUid() {
        return from_uid;
    }

    /**
     * The setter is spelled setFromuid while the getter is getFromUid; both work on the same
     * from_uid field.
     */
    public void setFromuid(String from_uid) {
        this.from_uid = from_uid;
    }

    public String getMbody() {
        return mbody;
    }

    public void setMbody(String mbody) {
        this.mbody = mbody;
    }

    public String getGift_id() {
        return gift_id;
    }

    public String getDescript() {
        return descript;
    }

    public String getClick_url() {
        return click_url;
    }
}
