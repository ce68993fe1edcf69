/*
 * Read-only pair of an int sid and a message string, with no setters.
 */
package com.galdeza.education.model;

public class BarrageItem {
    private int sid;
    private String message;

    public int getSid() {
        return sid;
    }

    public String getMessage() {
        return message;
    }
}
