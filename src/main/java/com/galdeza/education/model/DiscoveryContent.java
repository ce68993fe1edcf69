/*
 * Immutable entry of a letter, a title, a description and an int icon, all set by the constructor.
 * With no setters, a changed entry needs a new instance.
 */
package com.galdeza.education.model;

public class DiscoveryContent {
    private String itemLetter;
    private String title;
    private String desc;
    private int icon;

    public DiscoveryContent(String itemLetter, String title, String desc, int icon) {
        this.itemLetter = itemLetter;
        this.title = title;
        this.desc = desc;
        this.icon = icon;
    }

    public String getItemLetter() {
        return itemLetter;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public int getIcon() {
        return icon;
    }
}
