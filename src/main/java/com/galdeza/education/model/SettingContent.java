/*
 * Bundles five values given once to the constructor, in the order letter, type, name, content,
 * icon, and exposes each through a getter. There are no setters, so an instance never changes
 * after it is built; itemType and itemIcon are ints, the rest strings.
 */
package com.galdeza.education.model;

public class SettingContent {
    private String itemLetter;
    private int itemType;
    private String itemName;
    private String itemContent;
    private int itemIcon;

    public SettingContent(String itemLetter, int itemType, String itemName, String itemContent, int itemIcon) {
        this.itemLetter = itemLetter;
        this.itemType = itemType;
        this.itemName = itemName;
        this.itemContent = itemContent;
        this.itemIcon = itemIcon;
    }

    public String getItemLetter() {
        return itemLetter;
    }

    public int getItemType() {
        return itemType;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemContent() {
        return itemContent;
    }

    public int getItemIcon() {
        return itemIcon;
    }
}
