/*
 * ErrorMessage subclass holding one account's profile as fifteen fields, each with a plain getter
 * and setter that store values exactly as given, with no checks or conversion. AccountSession
 * hands it out, and UploadVideoService reads uid and nickname from it when it registers a
 * recording for upload.
 */
package com.galdeza.education.model;

public class UserProfile extends ErrorMessage {
    /**
     * An int, so the upload code turns it into text by string concatenation, both for the userId
     * entry and for the uid_appKey uuid.
     */
    private int uid;
    private String uname;
    /**
     * Sent as nickName in the JSON that goes with a recording registered for upload.
     */
    private String nickname;
    private String avatar;
    private String gender;
    private String email;
    private String mobile;
    private String ctrealname;
    private String ctmobile;
    private String ctaddress;
    /**
     * Kept as a string, not a number, so any arithmetic needs parsing first; the setter accepts
     * any text.
     */
    private String china_coin;
    private String openId;
    /**
     * Unlike most fields here it is an int, so it reads 0 until something sets it.
     */
    private int redPackage;
    private String type;
    /**
     * Read through isLiveStatuts, the boolean getter form; false until set.
     */
    private boolean liveStatuts;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCtrealname() {
        return ctrealname;
    }

    public void setCtrealname(String ctrealname) {
        this.ctrealname = ctrealname;
    }

    public String getCtmobile() {
        return ctmobile;
    }

    public void setCtmobile(String ctmobile) {
        this.ctmobile = ctmobile;
    }

    public String getCtaddress() {
        return ctaddress;
    }

    public void setCtaddress(String ctaddress) {
        this.ctaddress = ctaddress;
    }

    public String getChina_coin() {
        return china_coin;
    }

    public void setChina_coin(String china_coin) {
        this.china_coin = china_coin;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public int getRedPackage() {
        return redPackage;
    }

    public void setRedPackage(int redPackage) {
        this.redPackage = redPackage;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isLiveStatuts() {
        return liveStatuts;
    }

    public void setLiveStatuts(boolean liveStatuts) {
        this.liveStatuts = liveStatuts;
    }
}
