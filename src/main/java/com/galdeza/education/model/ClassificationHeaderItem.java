/*
 * Holds id, name and title strings. Only name has a setter, so it is the one field a caller can
 * change afterwards.
 */
package com.galdeza.education.model;

public class ClassificationHeaderItem {
    private String id;
    private String name;
    private String title;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }
}
