/*
 * Generic response wrapping one data value of type T alongside ErrorMessage's error fields.
 */
package com.galdeza.education.model;

public class Interaction<T> extends ErrorMessage {
    private T data;

    public T getData() {
        return data;
    }
}
