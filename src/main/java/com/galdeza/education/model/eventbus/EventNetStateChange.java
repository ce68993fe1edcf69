/*
 * Event carrying one int state, fixed at construction and read through getState.
 */
package com.galdeza.education.model.eventbus;

public class EventNetStateChange {
    private int state;

    public EventNetStateChange(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
