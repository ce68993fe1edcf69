/*
 * Wraps a single boolean data flag, false by default, alongside the error fields.
 */
package com.galdeza.education.model;

public class MyNewMessage extends ErrorMessage {
    private boolean data;

    public boolean getData() {
        return data;
    }
}
