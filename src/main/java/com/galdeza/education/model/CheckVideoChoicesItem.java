/*
 * One choice in a check-video response: a choiceId string and the list of
 * CheckVideoChoicesValuesItem values that belong to it, both null until set.
 */
package com.galdeza.education.model;

import java.util.List;

public class CheckVideoChoicesItem {
    private String choiceId;
    private List<CheckVideoChoicesValuesItem> values;

    public String getChoiceId() {
        return choiceId;
    }

    public void setChoiceId(String choiceId) {
        this.choiceId = choiceId;
    }

    public List<CheckVideoChoicesValuesItem> getValues() {
        return values;
    }

    public void setValues(List<CheckVideoChoicesValuesItem> values) {
        this.values = values;
    }
}
