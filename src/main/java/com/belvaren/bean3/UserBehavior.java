/*
 * A plain bean for one ad event, built by AdUrlConfig.buildBehavior and carried, as JSON, in
 * AdAgent's upload and kept list.
 */
package com.belvaren.bean3;

/** One thing the user did with an ad (behavior: "adshowed", "adclick", ...), and when. */
public class UserBehavior {
    private String behavior;
    private String adId;
    private String placeId;
    /**
     * Milliseconds since the epoch, as buildBehavior sets it; AdAgent.deleteBehavior matches on
     * the JSON of all four fields, so this time tells apart repeats of one event.
     */
    private long time;

    public String getBehavior() {
        return behavior;
    }

    public void setBehavior(String behavior) {
        this.behavior = behavior;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
