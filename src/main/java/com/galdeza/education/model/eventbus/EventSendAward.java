/*
 * Event carrying only an orientation flag, true for portrait. It is set at construction and can be
 * changed through setPortrait.
 */
package com.galdeza.education.model.eventbus;

public class EventSendAward {

    private boolean isPortrait;

    public EventSendAward(boolean isPortrait) {
        this.isPortrait = isPortrait;
    }

    public boolean isPortrait() {
        return isPortrait;
    }

    public void setPortrait(boolean portrait) {
        isPortrait = portrait;
    }
}
