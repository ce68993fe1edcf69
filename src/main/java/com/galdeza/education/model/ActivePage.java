/*
 * Response page that adds a list of Program activities to the ErrorMessage base it extends.
 */
package com.galdeza.education.model;

import java.util.List;

public class ActivePage extends ErrorMessage {
    private List<Program> activity;

    public List<Program> getActivity() {
        return activity;
    }

    public void setActivity(List<Program> activity) {
        this.activity = activity;
    }
}
