/*
 * Immutable entry whose constructor sets a letter, an int item type, a name, an int icon and a
 * red-point flag, with no setters afterwards. Nothing here checks or maps the item type or the
 * icon. Each is kept as whatever integer the caller passes.
 */
package com.galdeza.education.model;

public class ConfigContent {
    private String itemLetter;
    private int itemType;
    private String itemName;
    private int itemIcon;
    private boolean showRedPoint;

    public ConfigContent(String itemLetter, int itemType, String itemName, int itemIcon, boolean showRedPoint) {
        this.itemLetter = itemLetter;
        this.itemType = itemType;
        this.itemName = itemName;
        this.itemIcon = itemIcon;
        this.showRedPoint = showRedPoint;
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

    public int getItemIcon() {
        return itemIcon;
    }

    public boolean isShowRedPoint() {
        return showRedPoint;
    }
}
