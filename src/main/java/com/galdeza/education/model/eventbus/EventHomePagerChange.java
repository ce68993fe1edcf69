/*
 * Event built with an int position, set once in the constructor.
 */
package com.galdeza.education.model.eventbus;

public class EventHomePagerChange {
    private int position;

    public EventHomePagerChange(int position) {
        this.position = position;
    }
}
