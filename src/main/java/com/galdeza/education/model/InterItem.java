/*
 * A Program entry carrying two extra strings, time_interval and rate, plus a constructor that
 * fills only title and type.
 */
package com.galdeza.education.model;

public class InterItem extends Program {
    private String time_interval;
    private String rate;

    public InterItem() {
    }

    /**
     * Sets just title and type from Program; every other field keeps its default.
     */
    public InterItem(String title, String type) {
        this.title = title;
        this.type = type;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getTime_interval() {
        return time_interval;
    }

    public void setTime_interval(String time_interval) {
        this.time_interval = time_interval;
    }

    @Override
    public String toString() {
        // Prints docID, title, img, desc, type and time_interval; rate is not part of the output.
        return "InterItem{" +
                "docID=" + docID +
                ", title='" + title + '\'' +
                ", img='" + img + '\'' +
                ", desc='" + desc + '\'' +
                ", type='" + type + '\'' +
                ", time_interval='" + time_interval + '\'' +
                '}';
    }
}
