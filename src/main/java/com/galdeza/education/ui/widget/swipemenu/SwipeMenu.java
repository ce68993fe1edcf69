/*
 * Collects the buttons for one list row in the order they are added. The list is returned as is,
 * not copied. SwipeMenuView reads it when it builds the row and matches item i to button i.
 */
package com.galdeza.education.ui.widget.swipemenu;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The buttons one row of a SwipeMenuListView slides open to, in order from left to right. A
 * SwipeMenuCreator fills one for each row.
 */
public class SwipeMenu {

    private final Context context;
    private final List<SwipeMenuItem> items = new ArrayList<>();

    public SwipeMenu(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        return items;
    }
}
