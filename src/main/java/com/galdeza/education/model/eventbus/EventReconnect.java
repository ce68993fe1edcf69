/*
 * Event tagged with one of the three Type constants, set once by the constructor and read through
 * getType.
 */
package com.galdeza.education.model.eventbus;

public class EventReconnect {
    private Type type;

    public EventReconnect(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }

    public enum Type {
        reconnectin, reconnect, rejoin
    }
}
