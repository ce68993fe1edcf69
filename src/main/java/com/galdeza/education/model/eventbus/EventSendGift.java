/*
 * Event pairing an InteractionGiftItem with a portrait flag. Unlike EventInteractionGift, it
 * carries no room id.
 */
package com.galdeza.education.model.eventbus;

import com.galdeza.education.model.InteractionGiftItem;

/**
 * 发送礼物的事件
 */
public class EventSendGift {
    private InteractionGiftItem item;
    private boolean isPortrait;

    /**
     * Both arguments are stored as given; item is neither copied nor checked for null.
     */
    public EventSendGift(InteractionGiftItem item, boolean isPortrait) {
        this.item = item;
        this.isPortrait = isPortrait;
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
}
