/*
 * A tip string plus a list of InteractionCheckGroup details. getDetails returns the stored list,
 * which may be null.
 */
package com.galdeza.education.model;

import java.util.List;

public class InteractionCheckData {
    private String tip;
    private List<InteractionCheckGroup> details;

    public String getTip() {
        return tip;
    }

    public List<InteractionCheckGroup> getDetails() {
        return details;
    }
}
