/*
 * ErrorMessage subclass adding one read-only key string, with no setter.
 */
package com.galdeza.education.model;

public class SearchHotKey extends ErrorMessage {
    private String key;

    public String getKey() {
        return key;
    }
}
