/*
 * Wraps a single read-only int value, which is zero by default.
 */
package com.galdeza.education.model;

public class CheckVideoChoicesValuesItem {
    private int value;

    public int getValue() {
        return value;
    }
}
