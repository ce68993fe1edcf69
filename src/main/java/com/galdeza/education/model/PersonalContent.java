/*
 * Immutable entry fixed by the constructor: a letter, an int item type, a name and a content
 * string. It has ConfigContent's shape but carries text content instead of an icon and a red-point
 * flag.
 */
package com.galdeza.education.model;

public class PersonalContent {
    private String itemLetter;
    private int itemType;
    private String itemName;
    private String itemContent;

    public PersonalContent(String itemLetter, int itemType, String itemName, String itemContent) {
        this.itemLetter = itemLetter;
        this.itemType = itemType;
        this.itemName = itemName;
        this.itemContent = itemContent;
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
}
