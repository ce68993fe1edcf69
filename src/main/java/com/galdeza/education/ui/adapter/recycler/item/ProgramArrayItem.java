/*
 * Holds one grid row of programs for a recycler list, with plain get and set access and no checks
 * of its own.
 */
package com.galdeza.education.ui.adapter.recycler.item;

import com.galdeza.education.model.Program;
import com.galdeza.education.ui.adapter.recycler.RecyclerItem;

/**
 * One grid row of programs (two a row: type 6, three: type 51); slots past the list's end are null.
 */
public class ProgramArrayItem extends RecyclerItem {
    /**
     * Slots may be null, so each one must be checked before it is used.
     */
    private Program[] programs;

    public Program[] getPrograms() {
        return programs;
    }

    public void setPrograms(Program[] programs) {
        this.programs = programs;
    }
}
