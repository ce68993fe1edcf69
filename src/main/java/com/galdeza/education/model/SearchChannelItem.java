/*
 * Three read-only strings, id, name and type; no setter or constructor assigns them.
 */
package com.galdeza.education.model;

public class SearchChannelItem {
    private String id;
    private String name;
    private String type;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
