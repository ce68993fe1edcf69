/*
 * Adds an int next_cursor to ErrorMessage; it is zero when never set.
 */
package com.galdeza.education.model;

public class PageMessage extends ErrorMessage {
    private int next_cursor;

    public int getNext_cursor() {
        return next_cursor;
    }
}
