/*
 * Routes swipe menu taps in the message list: index 0 asks MyMessageActivity to mark that row as
 * read.
 */
package com.galdeza.education.ui;

import com.galdeza.education.ui.widget.swipemenu.SwipeMenu;
import com.galdeza.education.ui.widget.swipemenu.SwipeMenuListView;

class MessageSwipeItemClickListener implements SwipeMenuListView.OnMenuItemClickListener {
    final MyMessageActivity activity;

    MessageSwipeItemClickListener(MyMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        // Every index returns true; any index other than 0 does nothing else.
        switch(index) {
            case 0: {
                this.activity.markAsRead(position);
                return true;
            }
        }

        return true;
    }
}
