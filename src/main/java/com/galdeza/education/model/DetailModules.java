/*
 * Read-only id and title strings; no constructor or setter assigns them.
 */
package com.galdeza.education.model;

public class DetailModules {
    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
