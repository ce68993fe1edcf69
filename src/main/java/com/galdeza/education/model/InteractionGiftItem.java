/*
 * Read-only gift entry of seven strings: id, type, title, description, image, credits and button.
 * Because credits is text, any arithmetic on it needs parsing by the caller first.
 */
package com.galdeza.education.model;

public class InteractionGiftItem {
    private String id;
    private String type;
    private String title;
    private String description;
    private String image;
    private String credits;
    private String button;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getCredits() {
        return credits;
    }

    public String getButton() {
        return button;
    }
}
