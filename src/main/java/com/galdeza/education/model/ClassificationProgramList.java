/*
 * A page of Program results with integer paging values for previous, next_cursor and totle_cursor,
 * on the ErrorMessage base.
 */
package com.galdeza.education.model;

import java.util.List;

public class ClassificationProgramList extends ErrorMessage {
    private List<Program> programs;
    /**
     * The paging values are plain ints that default to 0 when unset, so a 0 cannot be told apart
     * from a value that never arrived.
     */
    private int previous;
    private int next_cursor;
    private int totle_cursor;

    public List<Program> getPrograms() {
        return programs;
    }

    public void setPrograms(List<Program> programs) {
        this.programs = programs;
    }

    public int getPrevious() {
        return previous;
    }

    public void setPrevious(int previous) {
        this.previous = previous;
    }

    public int getNext_cursor() {
        return next_cursor;
    }

    public void setNext_cursor(int next_cursor) {
        this.next_cursor = next_cursor;
    }

    public int getTotle_cursor() {
        return totle_cursor;
    }

    public void setTotle_cursor(int totle_cursor) {
        this.totle_cursor = totle_cursor;
    }
}
