/*
 * Event carrying one message string, set once by the constructor and read back unchanged.
 */
package com.galdeza.education.model.eventbus;

public class EventShowLotteryRed {
    private String message;

    public EventShowLotteryRed(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
