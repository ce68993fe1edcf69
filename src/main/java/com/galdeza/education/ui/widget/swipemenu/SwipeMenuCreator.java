/*
 * Two hooks: createSwipeMenu runs once for each new row view, and configureMenuView runs on every
 * bind, where buttons can be hidden for a position.
 */
package com.galdeza.education.ui.widget.swipemenu;

/**
 * Builds the menu of each row of a SwipeMenuListView, and adjusts a row's menu view each time the
 * row is bound to a position.
 */
public interface SwipeMenuCreator {

    void createSwipeMenu(SwipeMenu menu);

    void configureMenuView(int position, SwipeMenuView menuView);
}
