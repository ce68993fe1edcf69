/*
 * Describes one video channel for ads: a channel string and a cid, an integer duration, a list of
 * ADVideoChannelItem ads and a separate list of AdCut entries, all passed straight through their
 * accessors without validation.
 */
package com.galdeza.education.model;

import java.util.List;

public class ADVideoChannel {
    private String channel;
    /**
     * No unit is fixed in this class; the value is stored as given and is 0 until set.
     */
    private int duration;
    private List<ADVideoChannelItem> ads;
    private List<AdCut> cutAd;
    private String cid;

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public List<ADVideoChannelItem> getAds() {
        return ads;
    }

    public void setAds(List<ADVideoChannelItem> ads) {
        this.ads = ads;
    }

    public List<AdCut> getCutAd() {
        return cutAd;
    }

    public void setCutAd(List<AdCut> cutAd) {
        this.cutAd = cutAd;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }
}
