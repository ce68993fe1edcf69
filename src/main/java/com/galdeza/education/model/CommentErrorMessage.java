/*
 * Adds one data string to ErrorMessage's errorCode, errorMessage and code.
 */
package com.galdeza.education.model;

public class CommentErrorMessage extends ErrorMessage {
    private String data;

    public String getData() {
        return data;
    }
}
