/*
 * A list of Comment entries with a total_columns count. Extending PageMessage adds next_cursor and
 * the error fields.
 */
package com.galdeza.education.model;

import java.util.List;

public class CommentList extends PageMessage {
    private int total_columns;
    private List<Comment> comments;

    public int getTotal_columns() {
        return total_columns;
    }

    public List<Comment> getComments() {
        return comments;
    }
}
