/*
 * Wraps a list of Boolean flags alongside ErrorMessage's error fields.
 */
package com.galdeza.education.model;

import java.util.List;

public class IsFavorite extends ErrorMessage {
    private List<Boolean> data;

    public List<Boolean> getData() {
        return data;
    }
}
