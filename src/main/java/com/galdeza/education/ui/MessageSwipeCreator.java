/*
 * Supplies the swipe menu for message rows. Building the menu is delegated to
 * MyMessageActivity.createSwipeMenu, and for each row the first menu child is shown or hidden
 * according to its read state.
 */
package com.galdeza.education.ui;

import android.view.View;

import com.galdeza.education.ui.widget.swipemenu.SwipeMenu;
import com.galdeza.education.ui.widget.swipemenu.SwipeMenuCreator;
import com.galdeza.education.ui.widget.swipemenu.SwipeMenuView;

class MessageSwipeCreator implements SwipeMenuCreator {
    final MyMessageActivity activity;

    MessageSwipeCreator(MyMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void createSwipeMenu(SwipeMenu menu) {
        this.activity.createSwipeMenu(menu);
    }

    @Override
    public void configureMenuView(int position, SwipeMenuView menuView) {
        // The first entry stays visible only while the item's status is not "1" and the adapter
        // has no click recorded for it: for example, status "0" without a click shows it, while
        // status "1" hides it.
        if((!this.activity.messageAdapter.getItem(position).getStatus().equals("1"))&&(!this.activity.messageAdapter.isClicked(position))) {
            menuView.getMenuView().getChildAt(0).setVisibility(View.VISIBLE);
        }else {
            menuView.getMenuView().getChildAt(0).setVisibility(View.GONE);
        }
    }
}
