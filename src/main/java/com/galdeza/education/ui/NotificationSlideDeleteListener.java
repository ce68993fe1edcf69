/*
 * Removes a swiped notification from the activity's list and from the database, then refreshes the
 * adapter. The empty-state text is shown only when the stored count drops to zero.
 */
package com.galdeza.education.ui;

import android.view.View;

import com.galdeza.education.ui.widget.SlideCutListView;

final class NotificationSlideDeleteListener implements SlideCutListView.RemoveListener {
    final NotificationActivity activity;

    NotificationSlideDeleteListener(NotificationActivity notificationActivity) {
        this.activity = notificationActivity;
    }

    @Override
    public void onItemRemoved(SlideCutListView.Direction direction, int position) {
        // Row 0 is not a message, so position p removes messages index p-1; a swipe on row 0 does
        // nothing.
        if (position > 0) {
            activity.daoSession.getNotificationMessageDao().delete(activity.messages.remove(position - 1));
            if (activity.daoSession.getNotificationMessageDao().count() > 0) {
                activity.adapter.notifyDataSetChanged();
                activity.empty_text_null.setVisibility(View.GONE);
                return;
            }
            activity.adapter.notifyDataSetChanged();
            activity.empty_text_null.setVisibility(View.VISIBLE);
        }
    }
}
