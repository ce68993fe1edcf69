/*
 * XMPPItem subclass adding read-only id, url and description strings to the inherited type, title,
 * from and date.
 */
package com.galdeza.education.model;

public class XMPPHostItem extends XMPPItem {
    private String id;
    private String url;
    private String description;

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getDescription() {
        return description;
    }
}
