/*
 * Splash configuration carried as one response on the ErrorMessage base: boolean switches for the
 * kinds of ad, autoplay, the chat room and an insider option, two integer values for each network
 * type, several description and URL strings, and a list of AdSplashProbeFreq entries. Every field
 * has a plain getter and setter with no checks, and toString writes all of the class's own fields
 * into one string.
 */
package com.galdeza.education.model;

import java.util.List;

public class AdSplash extends ErrorMessage {
    private boolean useInsider;
    private String img;
    private String lottery_url;
    /**
     * cha_ver and view_url start as empty strings rather than null, so a read before any setter
     * runs never returns null for these two; the other string fields start as null.
     */
    private String cha_ver = "";
    private String view_url = "";
    private boolean chatroom_on;
    private boolean playAuto;
    /**
     * playAd, cutAd and videoPauseAd are independent flags, none derived from another, and each
     * stays false until set.
     */
    private boolean playAd;
    private boolean cutAd;
    private boolean videoPauseAd;
    private boolean showAd;//显示开屏广告
    /**
     * One integer for 4G and one for Wifi; no range or unit is enforced and both default to 0.
     */
    private int net4G;
    private int netWifi;
    private String scanDesc;
    private String loadVideoDesc;
    private String lotteryDesc;
    /**
     * Held by reference and null until set; toString prints it through List.toString, which calls
     * each entry's own toString.
     */
    private List<AdSplashProbeFreq> videoProbeFreq;

    public boolean isUseInsider() {
        return useInsider;
    }

    public void setUseInsider(boolean useInsider) {
        this.useInsider = useInsider;
    }

    public boolean isPlayAd() {
        return playAd;
    }

    public void setPlayAd(boolean playAd) {
        this.playAd = playAd;
    }

    public String getLottery_url() {
        return lottery_url;
    }

    public void setLottery_url(String lottery_url) {
        this.lottery_url = lottery_url;
    }

    public boolean isPlayAuto() {
        return playAuto;
    }

    public void setPlayAuto(boolean playAuto) {
        this.playAuto = playAuto;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getCha_ver() {
        return cha_ver;
    }

    public void setCha_ver(String cha_ver) {
        this.cha_ver = cha_ver;
    }

    public String getView_url() {
        return view_url;
    }

    public void setView_url(String view_url) {
        this.view_url = view_url;
    }

    public boolean isChatroom_on() {
        return chatroom_on;
    }

    public void setChatroom_on(boolean chatroom_on) {
        this.chatroom_on = chatroom_on;
    }

    public boolean isShowAd() {
        return showAd;
    }

    public void setShowAd(boolean showAd) {
        this.showAd = showAd;
    }

    public List<AdSplashProbeFreq> getVideoProbeFreq() {
        return videoProbeFreq;
    }

    public void setVideoProbeFreq(List<AdSplashProbeFreq> videoProbeFreq) {
        this.videoProbeFreq = videoProbeFreq;
    }

    public int getNet4G() {
        return net4G;
    }

    public void setNet4G(int net4G) {
        this.net4G = net4G;
    }

    public int getNetWifi() {
        return netWifi;
    }

    public void setNetWifi(int netWifi) {
        this.netWifi = netWifi;
    }

    public String getScanDesc() {
        return scanDesc;
    }

    public void setScanDesc(String scanDesc) {
        this.scanDesc = scanDesc;
    }

    public String getLoadVideoDesc() {
        return loadVideoDesc;
    }

    public void setLoadVideoDesc(String loadVideoDesc) {
        this.loadVideoDesc = loadVideoDesc;
    }

    public String getLotteryDesc() {
        return lotteryDesc;
    }

    public void setLotteryDesc(String lotteryDesc) {
        this.lotteryDesc = lotteryDesc;
    }

    public boolean isCutAd() {
        return cutAd;
    }

    public void setCutAd(boolean cutAd) {
        this.cutAd = cutAd;
    }

    public boolean isVideoPauseAd() {
        return videoPauseAd;
    }

    public void setVideoPauseAd(boolean videoPauseAd) {
        this.videoPauseAd = videoPauseAd;
    }

    @Override
    public String toString() {
        // Joins all seventeen fields of this class; string values are wrapped in single quotes, so
        // a null prints as 'null' and the default view_url as ''. Fields from the ErrorMessage
        // base are not printed.
        return "AdSplash{" +
                "useInsider=" + useInsider +
                ", lottery_url='" + lottery_url + '\'' +
                ", img='" + img + '\'' +
                ", cha_ver='" + cha_ver + '\'' +
                ", view_url='" + view_url + '\'' +
                ", chatroom_on=" + chatroom_on +
                ", playAuto=" + playAuto +
                ", playAd=" + playAd +
                ", cutAd=" + cutAd +
                ", videoPauseAd=" + videoPauseAd +
                ", showAd=" + showAd +
                ", net4G=" + net4G +
                ", netWifi=" + netWifi +
                ", scanDesc='" + scanDesc + '\'' +
                ", loadVideoDesc='" + loadVideoDesc + '\'' +
                ", lotteryDesc='" + lotteryDesc + '\'' +
                ", videoProbeFreq=" + videoProbeFreq +
                '}';
    }
}
