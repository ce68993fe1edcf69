/*
 * Read-only icon, title and description strings. Here icon is a string, unlike the int icons of
 * ConfigContent and DiscoveryContent.
 */
package com.galdeza.education.model;

public class MyWalletItem {
    private String icon;
    private String title;
    private String description;

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
