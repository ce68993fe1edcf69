/*
 * Wraps one program for a recycler row with plain get and set access; unlike ProgramGroupItem it
 * sets no type itself.
 */
package com.galdeza.education.ui.adapter.recycler.item;

import com.galdeza.education.model.Program;
import com.galdeza.education.ui.adapter.recycler.RecyclerItem;

/**
 * One program shown as a full-width image (type 4).
 */
public class ProgramItem extends RecyclerItem {
    private Program program;

    public Program getProgram() {
        return program;
    }

    public void setProgram(Program program) {
        this.program = program;
    }
}
