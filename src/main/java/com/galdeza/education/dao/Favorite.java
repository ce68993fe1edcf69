/*
 * A plain record of nine nullable strings for one favorited item. It has an empty constructor and
 * a full one whose argument order matches the field order.
 */
package com.galdeza.education.dao;

/**
 * Entity mapped to table "FAVORITE".
 */
public class Favorite {

    private String mediaId;
    /**
     * Spelled docID, unlike Download's docId, and the accessor names follow that spelling.
     */
    private String docID;
    private String title;
    private String subTitle;
    private String type;
    private String roomId;
    /**
     * Held as text, not as a boolean, and nothing here checks its value.
     */
    private String vipFlag;
    private String imageURL;
    private String webURL;

    public Favorite() {
    }

    /**
     * Arguments follow field order from mediaId to webURL. All of them are Strings, so swapping
     * two still compiles and silently stores the wrong columns.
     */
    public Favorite(String mediaId, String docID, String title, String subTitle, String type, String roomId, String vipFlag, String imageURL, String webURL) {
        this.mediaId = mediaId;
        this.docID = docID;
        this.title = title;
        this.subTitle = subTitle;
        this.type = type;
        this.roomId = roomId;
        this.vipFlag = vipFlag;
        this.imageURL = imageURL;
        this.webURL = webURL;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getDocID() {
        return docID;
    }

    public void setDocID(String docID) {
        this.docID = docID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getVipFlag() {
        return vipFlag;
    }

    public void setVipFlag(String vipFlag) {
        this.vipFlag = vipFlag;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public String getWebURL() {
        return webURL;
    }

    public void setWebURL(String webURL) {
        this.webURL = webURL;
    }

}
