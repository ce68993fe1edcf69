/*
 * Carries a PushItemPress payload on top of the fields it inherits from InteractPush.
 */
package com.galdeza.education.model;

public class InteractPushPress extends InteractPush{

    private PushItemPress data;

    public PushItemPress getData() {
        return data;
    }

    public void setData(PushItemPress data) {
        this.data = data;
    }
}
