/*
 * Event bundling a gift item, a portrait-orientation flag and a room id, all supplied through one
 * constructor. Each value has its own getter and setter.
 */
package com.galdeza.education.model.eventbus;

import com.galdeza.education.model.InteractionGiftItem;

/**
 * 发送礼物的事件
 */
public class EventInteractionGift {
    private boolean isPortrait;
    private InteractionGiftItem item;
    private String roomId;

    /**
     * Parameter order differs from field order: item comes first, then isPortrait, then roomId.
     * None of them is checked for null.
     */
    public EventInteractionGift(InteractionGiftItem item, boolean isPortrait, String roomId) {
        this.isPortrait = isPortrait;
        this.item = item;
        this.roomId = roomId;
    }

    public boolean isPortrait() {
        return isPortrait;
    }

    public void setPortrait(boolean portrait) {
        isPortrait = portrait;
    }

    public InteractionGiftItem getItem() {
        return item;
    }

    public void setItem(InteractionGiftItem item) {
        this.item = item;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
