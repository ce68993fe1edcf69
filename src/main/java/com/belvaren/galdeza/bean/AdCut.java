/*
 * A plain bean for one cut-in ad, parsed from the answer's "ad" object in CutAdView.onAdLoaded.
 * Its id is used as the ad id in recorded behaviours, and its image URL is the disk-cache key.
 */
package com.belvaren.galdeza.bean;

/**
 * A cut-in ad shown over the playing video: its kind (type, such as "redPackage" or "lottery"),
 * the points a click (jifen) or a full showing (award) earns, its image and its size in pixels.
 */
public class AdCut {
    private String id;
    /**
     * CutAdView treats "lottery" apart, calling onLotteryClick instead of onAdClick.
     */
    private String type;
    private int jifen;
    private int award;
    private String image;
    /**
     * Zero or less makes CutAdView fall back to the width given to loadAd; height works the same
     * way.
     */
    private int width;
    private int height;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getJifen() {
        return jifen;
    }

    public void setJifen(int jifen) {
        this.jifen = jifen;
    }

    public int getAward() {
        return award;
    }

    public void setAward(int award) {
        this.award = award;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
