/*
 * Opens the program a tapped notification points to and marks that notification as visited, both
 * in memory and in the database. Row 0 and the last row are not messages, so list position p maps
 * to messages index p-1.
 */
package com.galdeza.education.ui;

import android.view.View;
import android.widget.AdapterView;

import com.galdeza.education.dao.NotificationMessage;
import com.galdeza.education.model.Program;
import com.galdeza.education.model.eventbus.EventCloseMedia;
import com.galdeza.education.util.ActivityLauncher;
import com.galdeza.education.util.ToastUtils;

import de.greenrobot.event.EventBus;

final class NotificationItemClickListener implements AdapterView.OnItemClickListener {
    final NotificationActivity activity;

    NotificationItemClickListener(NotificationActivity notificationActivity) {
        this.activity = notificationActivity;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The first and last rows are ignored. For example, with 5 rows, positions 1 to 3 map to
        // messages 0 to 2.
        if (position > 0 && position < activity.mListView.getCount() - 1) {
            NotificationMessage notificationMessage = activity.messages.get(position - 1);
            // EventCloseMedia is posted on the default bus before the program activity is started.
            EventBus.getDefault().post(new EventCloseMedia());
            ActivityLauncher.startProgram(activity, new Program(notificationMessage.getType(), notificationMessage.getMediaId(), notificationMessage.getDocID(), notificationMessage.getTitle(), notificationMessage.getUrl()));
            activity.messages.get(position - 1).setIsVisited(true);
            notificationMessage.setIsVisited(true);
            // A failed database update only shows a long toast with the exception message. The
            // in-memory flag stays set and the adapter is still refreshed.
            try {
                activity.daoSession.getNotificationMessageDao().update(notificationMessage);
            } catch (Exception e) {
                ToastUtils.showLongToast("cannot update message visited status:" + e.getMessage());
            }
            activity.adapter.notifyDataSetChanged();
        }
    }
}
