/*
 * Event carrying three strings fixed by the constructor, fromFlag, cid and name, in that argument
 * order; with no setters, every subscriber sees the values as posted.
 */
package com.galdeza.education.model.eventbus;

public class EventHomeItemChange {
    private String fromFlag;
    private String cid;
    private String name;

    public EventHomeItemChange(String fromFlag, String cid, String name) {
        this.fromFlag = fromFlag;
        this.cid = cid;
        this.name = name;
    }

    public String getFromFlag() {
        return fromFlag;
    }

    public String getCid() {
        return cid;
    }

    public String getName() {
        return name;
    }
}
