/*
 * Wraps one Comment as a list row whose view type the constructor fixes at 27, so every instance
 * gets the comment layout.
 */
package com.galdeza.education.ui.adapter.recycler.item;

import com.galdeza.education.model.Comment;
import com.galdeza.education.ui.adapter.recycler.RecyclerItem;

/**
 * One comment row of a detail page (type 27).
 */
public class CommentItem extends RecyclerItem {
    private Comment comment;

    public CommentItem(Comment comment) {
        super(27);
        this.comment = comment;
    }

    public Comment getComment() {
        return comment;
    }
}
