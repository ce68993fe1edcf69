/*
 * Read-only title, descript, image and url strings; the class neither sets nor checks them, so any
 * may be null.
 */
package com.galdeza.education.model;

public class ShakeResultItem {
    private String title;
    private String descript;
    private String image;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getDescript() {
        return descript;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
