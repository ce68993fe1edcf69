/*
 * A plain pair linking a video category id to its ad place id, with only getters and setters.
 */
package com.belvaren.galdeza.bean;

/** The place id of a video ad slot for one video category. */
public class AdVideoPlaceIdItem {
    private String catid;
    private String placeid;

    public String getCatid() {
        return catid;
    }

    public void setCatid(String catid) {
        this.catid = catid;
    }

    public String getPlaceid() {
        return placeid;
    }

    public void setPlaceid(String placeid) {
        this.placeid = placeid;
    }
}
