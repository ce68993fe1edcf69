/*
 * Plain holder for four string values, cid, cut, prePlay and paused, each read and written through
 * its own getter and setter with no checks or defaults, so any field not set stays null.
 */
package com.galdeza.education.model;

public class ADSItem {
    private String cid;
    private String cut;
    private String prePlay;
    private String paused;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getCut() {
        return cut;
    }

    public void setCut(String cut) {
        this.cut = cut;
    }

    public String getPrePlay() {
        return prePlay;
    }

    public void setPrePlay(String prePlay) {
        this.prePlay = prePlay;
    }

    public String getPaused() {
        return paused;
    }

    public void setPaused(String paused) {
        this.paused = paused;
    }
}
