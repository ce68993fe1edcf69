/*
 * Holds one ad-market response on top of the ErrorMessage base it extends: two integer timing
 * values named in seconds, a market identifier and two separate lists of ADMarketItem entries, one
 * for vod and one for live. Accessors store and return values unchanged.
 */
package com.galdeza.education.model;

import java.util.List;

public class ADMarketData extends ErrorMessage {
    /**
     * Both timing values are plain ints that default to 0, and nothing here rejects zero or
     * negative seconds.
     */
    private int displayDurationBySec;
    private int intervalBySec;
    private String marketID;
    /**
     * Each list is stored by reference, so the getter returns the very list the setter was given,
     * or null before any set.
     */
    private List<ADMarketItem> vodHudong;
    private List<ADMarketItem> liveHudong;

    public int getDisplayDurationBySec() {
        return displayDurationBySec;
    }

    public void setDisplayDurationBySec(int displayDurationBySec) {
        this.displayDurationBySec = displayDurationBySec;
    }

    public int getIntervalBySec() {
        return intervalBySec;
    }

    public void setIntervalBySec(int intervalBySec) {
        this.intervalBySec = intervalBySec;
    }

    public String getMarketID() {
        return marketID;
    }

    public void setMarketID(String marketID) {
        this.marketID = marketID;
    }

    public List<ADMarketItem> getVodHudong() {
        return vodHudong;
    }

    public void setVodHudong(List<ADMarketItem> vodHudong) {
        this.vodHudong = vodHudong;
    }

    public List<ADMarketItem> getLiveHudong() {
        return liveHudong;
    }

    public void setLiveHudong(List<ADMarketItem> liveHudong) {
        this.liveHudong = liveHudong;
    }
}
