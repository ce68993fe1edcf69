/*
 * Read-only message entry of seven strings: id, icon, title, description, time, status and url.
 * Time and status stay as text, so ordering or date handling needs parsing first.
 */
package com.galdeza.education.model;

public class MyMessageItem {
    private String id;
    private String icon;
    private String title;
    private String description;
    private String time;
    private String status;
    private String url;

    public String getId() {
        return id;
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getTime() {
        return time;
    }

    public String getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }
}
