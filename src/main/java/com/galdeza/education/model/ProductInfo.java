/*
 * Carries the fields of one purchasable item on top of ErrorMessage: ids, posters, text, prices,
 * stock and validity dates. Four constructors cover four kinds of purchase. Each one stamps
 * choiceId with a fixed tag: "single", "package", "chinaCoin" or "senRedPackage". Every field a
 * constructor does not take keeps its default, which is null for strings and 0 for ints. The rest
 * of the class is plain get/set with no checks, so setChoiceId or any other setter can later
 * change what a constructor put in place.
 */
package com.galdeza.education.model;

public class ProductInfo extends ErrorMessage {
    private String prdId;
    private String title;
    private String bigPoster;
    private String smallPoster;
    private String descript;
    private String orderingGuide;
    private String activityDesc;
    private String currency;
    /**
     * vipRmb, rmb and originalRmb are ints while cnCoin and originalCnCoin are strings. Callers
     * must convert between the two forms themselves, because nothing here does it.
     */
    private int vipRmb;
    private int rmb;
    private int originalRmb;
    private String cnCoin;
    private String originalCnCoin;
    private String discount1;
    private String discount2;
    /**
     * stock and originalStock are also strings, and they are passed through unchanged with no
     * numeric check.
     */
    private String stock;
    private String originalStock;
    private String type;
    private String subType;
    private String effectiveDate;
    private String expiryDate;
    private String homePage;
    /**
     * Stays 0 unless the five-argument package constructor or setDays assigns it.
     */
    private int days;//开通天数
    private String choiceId;//single、package、chinaCoin、senRedPackage
    private String renewal;
    private String redPackageCount;//直播间红包个数
    private String roomId;//直播间id
    private String redPackageMsg;//直播间红包名称

    /**
     * Leaves choiceId null, so the kind must be supplied through setChoiceId if anything later
     * reads it.
     */
    public ProductInfo() {
    }

    //单节
    public ProductInfo(String title, String prdId, int rmb) {
        // Single-item form: only title, prdId and rmb are set, so days stays 0 and renewal stays
        // null.
        this.title = title;
        this.prdId = prdId;
        this.rmb = rmb;
        choiceId = "single";
    }

    //套餐
    public ProductInfo(String title, String prdId, int rmb, int days, String renewal) {
        // This package form is the only constructor that sets days and renewal.
        this.title = title;
        this.prdId = prdId;
        this.rmb = rmb;
        choiceId = "package";
        this.days = days;
        this.renewal = renewal;
    }

    /**
     * Takes no prdId, so getPrdId returns null for items built this way; only title, rmb and the
     * chinaCoin tag are filled.
     */
    public ProductInfo(String title, int rmb) {
        this.title = title;
        this.rmb = rmb;
        choiceId = "chinaCoin";
    }

    //送红包
    public ProductInfo(String roomId, String redPackageCount, int rmb, String redPackageMsg) {
        // Argument order is roomId, redPackageCount, rmb, redPackageMsg. Three of these are
        // strings, so swapping roomId, redPackageCount or the message still compiles and silently
        // stores values in the wrong fields. title and prdId stay null.
        this.redPackageMsg = redPackageMsg;
        this.roomId = roomId;
        this.rmb = rmb;
        this.redPackageCount = redPackageCount;
        choiceId = "senRedPackage";
    }

    public String getPrdId() {
        return prdId;
    }

    public void setPrdId(String prdId) {
        this.prdId = prdId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBigPoster() {
        return bigPoster;
    }

    public void setBigPoster(String bigPoster) {
        this.bigPoster = bigPoster;
    }

    public String getSmallPoster() {
        return smallPoster;
    }

    public void setSmallPoster(String smallPoster) {
        this.smallPoster = smallPoster;
    }

    public String getDescript() {
        return descript;
    }

    public void setDescript(String descript) {
        this.descript = descript;
    }

    public String getOrderingGuide() {
        return orderingGuide;
    }

    public void setOrderingGuide(String orderingGuide) {
        this.orderingGuide = orderingGuide;
    }

    public String getActivityDesc() {
        return activityDesc;
    }

    public void setActivityDesc(String activityDesc) {
        this.activityDesc = activityDesc;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public int getVipRmb() {
        return vipRmb;
    }

    public void setVipRmb(int vipRmb) {
        this.vipRmb = vipRmb;
    }

    public int getRmb() {
        return rmb;
    }

    public void setRmb(int rmb) {
        this.rmb = rmb;
    }

    public int getOriginalRmb() {
        return originalRmb;
    }

    public void setOriginalRmb(int originalRmb) {
        this.originalRmb = originalRmb;
    }

    public String getCnCoin() {
        return cnCoin;
    }

    public void setCnCoin(String cnCoin) {
        this.cnCoin = cnCoin;
    }

    public String getOriginalCnCoin() {
        return originalCnCoin;
    }

    public void setOriginalCnCoin(String originalCnCoin) {
        this.originalCnCoin = originalCnCoin;
    }

    public String getDiscount1() {
        return discount1;
    }

    public void setDiscount1(String discount1) {
        this.discount1 = discount1;
    }

    public String getDiscount2() {
        return discount2;
    }

    public void setDiscount2(String discount2) {
        this.discount2 = discount2;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getOriginalStock() {
        return originalStock;
    }

    public void setOriginalStock(String originalStock) {
        this.originalStock = originalStock;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public void setEffectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getHomePage() {
        return homePage;
    }

    public void setHomePage(String homePage) {
        this.homePage = homePage;
    }

    public String getChoiceId() {
        return choiceId;
    }

    /**
     * Overwrites the tag a constructor chose, and nothing checks the new value against the four
     * tags the constructors use.
     */
    public void setChoiceId(String choiceId) {
        this.choiceId = choiceId;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public String getRenewal() {
        return renewal;
    }

    public void setRenewal(String renewal) {
        this.renewal = renewal;
    }

    public String getRedPackageCount() {
        return redPackageCount;
    }

    /**
     * The red-packet count is held as a string, not a number, and nothing here parses it.
     */
    public void setRedPackageCount(String redPackageCount) {
        this.redPackageCount = redPackageCount;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRedPackageMsg() {
        return redPackageMsg;
    }

    public void setRedPackageMsg(String redPackageMsg) {
        this.redPackageMsg = redPackageMsg;
    }
}
