/*
 * Groups a title and a list of programs under the fixed type 24, all set once in the constructor;
 * the list is kept as passed, with no copy or null check.
 */
package com.galdeza.education.ui.adapter.recycler.item;

import com.galdeza.education.model.Program;
import com.galdeza.education.ui.adapter.recycler.TitledItem;

import java.util.List;

/**
 * The programs of this issue (type 24).
 */
public class ProgramGroupItem extends TitledItem {
    private List<Program> programs;

    public ProgramGroupItem(String title, List<Program> programs) {
        setType(24);
        setTitle(title);
        this.programs = programs;
    }

    public List<Program> getPrograms() {
        return programs;
    }
}
