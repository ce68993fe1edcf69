/*
 * Event carrying a list of Program entries; it keeps the caller's list itself, so later changes to
 * that list show through.
 */
package com.galdeza.education.model.eventbus;

import com.galdeza.education.model.Program;

import java.util.List;

public class EventOpenRelatedFragment {
    private List<Program> list;

    public EventOpenRelatedFragment(List<Program> list) {
        this.list = list;
    }

    public List<Program> getList() {
        return list;
    }
}
