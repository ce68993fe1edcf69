/*
 * Response page that lists ClassificationHeader entries under the field category, on the
 * ErrorMessage base.
 */
package com.galdeza.education.model;

import java.util.List;

public class ClassificationHeaderPage extends ErrorMessage {
    private List<ClassificationHeader> category;

    public List<ClassificationHeader> getCategory() {
        return category;
    }

    public void setCategory(List<ClassificationHeader> category) {
        this.category = category;
    }
}
