/*
 * Provides EmptyItem, a Program subclass that a list can append as its closing row.
 */
package com.galdeza.education.ui.adapter.recycler;

import com.galdeza.education.model.Program;

/**
 * Rows that lists add after their own items.
 */
public class CommentRecyclerItems {

    /**
     * The row that ends a program list. It is a Program so that it can sit in the list, and its
     * view type 62 gives it the end layout, which shows its message.
     */
    public static class EmptyItem extends Program {
        /**
         * Fixed at construction and with no setter, so every end row shows the same text.
         */
        private String emptyMessage = "没有更多了";

        public EmptyItem() {
            setRecyclerViewItemType(62);
        }

        public String getEmptyMessage() {
            return emptyMessage;
        }
    }
}
