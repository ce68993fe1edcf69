package com.galdeza.education.model.eventbus;

public class EventUserLogin {
    private String callback;

    public String getCallback() {
        return callback;
    }
}
