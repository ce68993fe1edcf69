/*
 * Plain data holder for one NOTIFICATION_MESSAGE row; NotificationMessageDao copies each of its
 * ten fields to and from a column in declaration order, and every field may be null.
 */
package com.galdeza.education.dao;

/**
 * Entity mapped to table "NOTIFICATION_MESSAGE".
 */
public class NotificationMessage {

    /**
     * Null until inserted; the DAO then sets it to the row id SQLite assigned.
     */
    private Long id;
    private String docID;
    private String mediaId;
    private String title;
    private String content;
    private String type;
    private String url;
    private String img;
    /**
     * Stored by the DAO as epoch milliseconds in an INTEGER column.
     */
    private java.util.Date createDate;
    /**
     * Boxed so it can stay null, which is distinct from false: the DAO writes null as NULL and
     * reads it back as null, while true and false become 1 and 0.
     */
    private Boolean isVisited;

    public NotificationMessage() {
    }

    public NotificationMessage(Long id, String docID, String mediaId, String title, String content, String type, String url, String img, java.util.Date createDate, Boolean isVisited) {
        this.id = id;
        this.docID = docID;
        this.mediaId = mediaId;
        this.title = title;
        this.content = content;
        this.type = type;
        this.url = url;
        this.img = img;
        this.createDate = createDate;
        this.isVisited = isVisited;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDocID() {
        return docID;
    }

    public void setDocID(String docID) {
        this.docID = docID;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public java.util.Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(java.util.Date createDate) {
        this.createDate = createDate;
    }

    /**
     * Returns the boxed value; unboxing it in a condition throws NullPointerException when the
     * stored column was NULL.
     */
    public Boolean getIsVisited() {
        return isVisited;
    }

    public void setIsVisited(Boolean isVisited) {
        this.isVisited = isVisited;
    }

}
