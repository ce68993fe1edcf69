/*
 * Paged list of InterItem programs; toString prints only this list, so the PageMessage base values
 * do not appear in it.
 */
package com.galdeza.education.model;

import java.util.List;

public class InterProgramList extends PageMessage {
    private List<InterItem> programs;

    public List<InterItem> getPrograms() {
        return programs;
    }

    public void setPrograms(List<InterItem> programs) {
        this.programs = programs;
    }

    @Override
    public String toString() {
        return "InterProgramList{" +
                "programs=" + programs +
                '}';
    }
}
