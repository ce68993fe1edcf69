/*
 * Keeps a title from TitledItem and a list of programs set afterwards; the list is stored as given
 * and the type is not set here.
 */
package com.galdeza.education.ui.adapter.recycler.item;

import com.galdeza.education.model.Program;
import com.galdeza.education.ui.adapter.recycler.TitledItem;

import java.util.List;

/**
 * A titled list of programs (a star's related videos, type 56).
 */
public class TitledProgramItem extends TitledItem {
    private List<Program> programs;

    public List<Program> getPrograms() {
        return programs;
    }

    public void setPrograms(List<Program> programs) {
        this.programs = programs;
    }
}
