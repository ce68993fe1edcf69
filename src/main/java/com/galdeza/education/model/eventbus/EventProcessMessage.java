/*
 * Event for one chat line, holding the sender in from, the text, and flags for whether it is the
 * user's own and whether it is a gift, all fixed by a constructor with no setters afterwards.
 */
package com.galdeza.education.model.eventbus;

public class EventProcessMessage {
    private String from;
    private String message;
    private boolean self;
    private boolean gift;
    private int group;

    /**
     * Leaves gift false, so this form is for ordinary, non-gift messages.
     */
    public EventProcessMessage(String from, String message, boolean self) {
        this.from = from;
        this.message = message;
        this.self = self;
    }

    /**
     * Same as the three-argument form but also sets the gift flag from its fourth argument.
     */
    public EventProcessMessage(String from, String message, boolean self, boolean gift) {
        this.from = from;
        this.message = message;
        this.self = self;
        this.gift = gift;
    }

    public String getFrom() {
        return from;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSelf() {
        return self;
    }

    public boolean isGift() {
        return gift;
    }

    public int getGroup() {
        return group;
    }
}
