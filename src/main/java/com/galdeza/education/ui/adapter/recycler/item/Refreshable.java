/*
 * One call with no arguments or result, so a row must keep its own position in order to advance.
 */
package com.galdeza.education.ui.adapter.recycler.item;

/**
 * A row that can be moved on by a timer event (the banner turns to its next page).
 */
public interface Refreshable {
    void refresh();
}
