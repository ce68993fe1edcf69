/*
 * Plain data holder for one LIVE_ALERT row; LiveAlertDao copies each field to and from a column in
 * declaration order, and any field may be null.
 */
package com.galdeza.education.dao;

/**
 * Entity mapped to table "LIVE_ALERT".
 */
public class LiveAlert {

    /**
     * Null before insert; set to the SQLite row id afterwards by the DAO.
     */
    private Long id;
    private String title;
    private String mediaId;
    /**
     * Kept as text and stored verbatim in the DATE column, separate from alert_time, which is a
     * real Date.
     */
    private String date;
    private String docId;
    private String name;
    /**
     * Stored by LiveAlertDao as epoch milliseconds in the ALERT_TIME INTEGER column; null maps to
     * NULL.
     */
    private java.util.Date alert_time;

    public LiveAlert() {
    }

    public LiveAlert(Long id, String title, String mediaId, String date, String docId, String name, java.util.Date alert_time) {
        this.id = id;
        this.title = title;
        this.mediaId = mediaId;
        this.date = date;
        this.docId = docId;
        this.name = name;
        this.alert_time = alert_time;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public java.util.Date getAlert_time() {
        return alert_time;
    }

    public void setAlert_time(java.util.Date alert_time) {
        this.alert_time = alert_time;
    }

}
