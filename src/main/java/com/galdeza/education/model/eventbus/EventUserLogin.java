/*
 * Stores the callback string exactly as passed; nothing here checks or changes it.
 */
package com.galdeza.education.model.eventbus;

/** A user signed in on the login screen; the callback is the address of the page that sent them there, if any. */
public class EventUserLogin {
    private String callback;

    public EventUserLogin(String callback) {
        this.callback = callback;
    }

    public String getCallback() {
        return callback;
    }
}
