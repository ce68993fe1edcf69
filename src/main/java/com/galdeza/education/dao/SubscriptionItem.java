/*
 * Plain data holder for one SUBSCRIPTION_ITEM row, keyed by the string cid rather than a generated
 * number; SubscriptionItemDao copies each field to and from a column in declaration order.
 */
package com.galdeza.education.dao;

/**
 * Entity mapped to table "SUBSCRIPTION_ITEM".
 */
public class SubscriptionItem {

    /**
     * The primary key; it must be set before insert, because the table declares it NOT NULL and
     * generates no value for it.
     */
    private String cid;
    private String title;
    private String url;
    private String img;
    private String type;
    /**
     * Boxed so it can stay null; stored as an INTEGER column named ORDER.
     */
    private Integer order;
    /**
     * Null, true and false are distinct here: the DAO stores them as NULL, 1 and 0, and show is
     * treated the same way.
     */
    private Boolean selected;
    private Boolean show;

    public SubscriptionItem() {
    }

    public SubscriptionItem(String cid, String title, String url, String img, String type, Integer order, Boolean selected, Boolean show) {
        this.cid = cid;
        this.title = title;
        this.url = url;
        this.img = img;
        this.type = type;
        this.order = order;
        this.selected = selected;
        this.show = show;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public Boolean getShow() {
        return show;
    }

    public void setShow(Boolean show) {
        this.show = show;
    }

}
