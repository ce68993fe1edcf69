/*
 * Carries a single program for one recycler row; it sets no type itself, so the type is left to
 * whoever builds the item.
 */
package com.galdeza.education.ui.adapter.recycler.item;

import com.galdeza.education.model.Program;
import com.galdeza.education.ui.adapter.recycler.RecyclerItem;

/**
 * One program shown on a row of its own: a big picture (type 5) or a list row (type 12).
 */
public class ProgramDetailItem extends RecyclerItem {
    private Program program;

    public Program getProgram() {
        return program;
    }

    public void setProgram(Program program) {
        this.program = program;
    }
}
