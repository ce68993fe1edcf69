/*
 * One titled group with an id, a title and a list of Program entries, all read through getters
 * only.
 */
package com.galdeza.education.model;

import java.util.List;

public class StarDetailModules {
    private String id;
    private String title;
    private List<Program> programs;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<Program> getPrograms() {
        return programs;
    }
}
