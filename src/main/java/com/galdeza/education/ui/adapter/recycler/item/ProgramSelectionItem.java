/*
 * Pairs a titled list of programs with a selected flag, both set after construction; the type is
 * not set here.
 */
package com.galdeza.education.ui.adapter.recycler.item;

import com.galdeza.education.model.Program;
import com.galdeza.education.ui.adapter.recycler.TitledItem;

import java.util.List;

/**
 * A titled row of programs to vote for (type 11); selected shows their support counts.
 */
public class ProgramSelectionItem extends TitledItem {
    private List<Program> programs;
    /**
     * Defaults to false, so a new item starts without counts until setSelected(true) is called.
     */
    private boolean selected;

    public List<Program> getPrograms() {
        return programs;
    }

    public void setPrograms(List<Program> programs) {
        this.programs = programs;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
