/*
 * Read-only id, name and title strings; no setter or constructor assigns them.
 */
package com.galdeza.education.model;

public class SearchTabs {
    private String id;
    private String name;
    private String title;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }
}
