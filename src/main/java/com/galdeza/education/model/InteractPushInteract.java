/*
 * Extends InteractPush with one PushItemInteract payload under data, which stays null until set.
 */
package com.galdeza.education.model;

public class InteractPushInteract extends InteractPush {

    private PushItemInteract data;

    public PushItemInteract getData() {
        return data;
    }

    public void setData(PushItemInteract data) {
        this.data = data;
    }
}
