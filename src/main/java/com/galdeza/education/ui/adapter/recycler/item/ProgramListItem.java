/*
 * Keeps a list of programs for one recycler row; the list is stored as given and the type is left
 * to whoever builds the item.
 */
package com.galdeza.education.ui.adapter.recycler.item;

import com.galdeza.education.model.Program;
import com.galdeza.education.ui.adapter.recycler.RecyclerItem;

import java.util.List;

/**
 * Programs shown as one horizontally scrolling row (type 7).
 */
public class ProgramListItem extends RecyclerItem {
    private List<Program> programs;

    public List<Program> getPrograms() {
        return programs;
    }

    public void setPrograms(List<Program> programs) {
        this.programs = programs;
    }
}
