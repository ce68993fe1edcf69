/*
 * Carries a titled list of programs as a single row.
 */
package com.galdeza.education.ui.adapter.recycler.item;

import com.galdeza.education.model.Program;
import com.galdeza.education.ui.adapter.recycler.TitledItem;

import java.util.List;

/**
 * The past episodes of a program (type 29), the current one first.
 */
public class FeaturedProgramItem extends TitledItem {
    private List<Program> programs;

    public FeaturedProgramItem(String title, List<Program> programs) {
        // The type and title are set here, and the list is kept as the same reference the caller
        // passed in.
        setType(29);
        setTitle(title);
        this.programs = programs;
    }

    public List<Program> getPrograms() {
        return programs;
    }
}
