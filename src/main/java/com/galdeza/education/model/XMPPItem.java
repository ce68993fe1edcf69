/*
 * Serializable base of XMPPHostItem and XMPPMessageItem: type, from and date can be set, while
 * title can only be read. The date is a java.util.Date, itself Serializable, so a whole item can
 * be passed on as a Serializable value.
 */
package com.galdeza.education.model;

import java.io.Serializable;
import java.util.Date;

public class XMPPItem implements Serializable {
    private String type;
    private String title;
    private String from;
    private Date date;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
