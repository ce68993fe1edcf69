/*
 * A title plus a list of CheckVideoChoicesItem choices. getChoices returns the stored list, which
 * may be null.
 */
package com.galdeza.education.model;

import java.util.List;

public class CheckVideoResult {
    private String title;
    private List<CheckVideoChoicesItem> choices;

    public String getTitle() {
        return title;
    }

    public List<CheckVideoChoicesItem> getChoices() {
        return choices;
    }
}
