/*
 * Handles one incoming NotificationMessage in a fixed order on the calling thread: stamp the time,
 * insert the row, update the count and latest JSON in preferences, and only then build and post a
 * notification that opens the app's launch activity. The only state shared with other code is the
 * message table and the two preference keys; nothing is kept in this class between calls.
 */
package com.galdeza.education.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.galdeza.education.R;
import com.galdeza.education.dao.GreenDaoHelper;
import com.galdeza.education.dao.NotificationMessage;
import com.galdeza.education.util.PreferenceHelper;
import com.google.gson.Gson;

import java.util.Date;

/**
 * Shows a message in the status bar and keeps it for the screens: a row in the message table,
 * and the count and latest message ("NotificationAmount", "NotificationMessageJson") that
 * MainActivity reads when the notification brings it to the front.
 */
public class NotificationHelper {
    private static final String CHANNEL_ID = "messages";

    public static void showNotification(Context context, NotificationMessage message) {
        // Stamped before the insert and the JSON dump, so the stored row and the preference copy
        // carry the same time.
        message.setCreateDate(new Date());
        GreenDaoHelper.getInstance(context).getNotificationMessageDao().insert(message);
        PreferenceHelper prefs = PreferenceHelper.getInstance(context);
        // Read-modify-write of the stored count: a count of 2 becomes 3 with each message shown.
        prefs.putInt("NotificationAmount", prefs.getInt("NotificationAmount") + 1);
        prefs.putString("NotificationMessageJson", new Gson().toJson(message));

        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // SINGLE_TOP with CLEAR_TOP reuses a running launch activity and removes activities above
        // it instead of stacking a new instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
        // PendingIntent; FLAG_IMMUTABLE is required from Android 12 on.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android 8.0; creating one that already exists again leaves it
        // in place, so calling this on every message is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.notification_channel_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_popup_reminder)
                .setContentTitle(message.getTitle())
                .setContentText(message.getContent())
                .setTicker(message.getContent())
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .build();
        // Uses the inserted message's id as the notification id, so messages with different ids
        // show as separate entries and a repeated id replaces the earlier one.
        manager.notify(message.getId().intValue(), notification);
    }
}
