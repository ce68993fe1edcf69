/*
 * PageMessage subclass adding a read-only list of Program entries.
 */
package com.galdeza.education.model;

import java.util.List;

public class SearchResultList extends PageMessage {
    private List<Program> programs;

    public List<Program> getPrograms() {
        return programs;
    }
}
