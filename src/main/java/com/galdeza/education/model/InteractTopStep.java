/*
 * Adds an InteractTopStepData payload to the inherited InteractPush fields, exposed through a
 * plain getter and setter.
 */
package com.galdeza.education.model;

public class InteractTopStep extends InteractPush{

    private InteractTopStepData data;

    public InteractTopStepData getData() {
        return data;
    }

    public void setData(InteractTopStepData data) {
        this.data = data;
    }
}
