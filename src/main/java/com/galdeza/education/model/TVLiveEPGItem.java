/*
 * Serializable entry with read-only name and time strings and an int current, the only field a
 * caller may change, through setCurrent.
 */
package com.galdeza.education.model;

import java.io.Serializable;

public class TVLiveEPGItem implements Serializable {
    private String name;
    private String time;
    private int current;

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }
}
