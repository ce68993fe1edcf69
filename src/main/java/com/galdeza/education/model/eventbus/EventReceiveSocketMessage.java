/*
 * Immutable: the final message string is set once by the constructor and only read afterwards.
 */
package com.galdeza.education.model.eventbus;

/** A text frame of the live page's push channel. */
public class EventReceiveSocketMessage {
    private final String message;

    public EventReceiveSocketMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
