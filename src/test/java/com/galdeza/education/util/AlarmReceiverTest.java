/*
 * Checks the live-programme reminder flow end to end: reserve does what the guide's reserve box
 * does, setting a preference flag, inserting a LiveAlert row and asking AlarmReceiver to schedule.
 * The test then fires the shadowed alarm and inspects the notification, database rows and
 * preferences left behind. Only one alarm is pending at a time, for the earliest stored reminder,
 * so firing must schedule the next one. The singletons are reset first because each test gets a
 * new application.
 */
package com.galdeza.education.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import com.galdeza.education.dao.GreenDaoHelper;
import com.galdeza.education.dao.LiveAlert;
import com.galdeza.education.dao.LiveAlertDao;
import com.galdeza.education.dao.NotificationMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {

    @Before
    public void setUp() throws Exception {
        LocalDataReset.singletons();
    }

    /** What the programme guide's reserve box does when checked. */
    private static void reserve(Context context, String channel, String mediaId, String time, String name) {
        // The key is "live_customize_" + mediaId + "_item_" + name + time, so m1, Evening news,
        // 20:15 gives live_customize_m1_item_Evening news20:15, the key checked after firing.
        PreferenceHelper.getInstance(context).putBoolean("live_customize_" + mediaId + "_item_" + name + time, true);
        GreenDaoHelper.getInstance(context).getLiveAlertDao().insert(
                new LiveAlert(null, channel, mediaId, time, "col1", name, AlarmReceiver.parseAlertTime(time)));
        AlarmReceiver.scheduleAlarm(context);
    }

    @Test
    public void schedulesTheEarliestReminderAndNotifiesWhenItFires() {
        Application app = RuntimeEnvironment.getApplication();
        // The later show is reserved first, so the test proves scheduling picks the earliest time
        // and not the most recent insert.
        reserve(app, "Channel 2", "m2", "21:30", "Late show");
        reserve(app, "Channel 1", "m1", "20:15", "Evening news");

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // The assertion requires that the second scheduleAlarm call leaves a single alarm rather
        // than adding one.
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmReceiver.parseAlertTime("20:15").getTime(), alarm.triggerAtTime);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);

        alarms.fireAlarm(alarm);
        // Idling the main looper runs whatever the firing queued on the main thread before the
        // notifications are read.
        shadowOf(Looper.getMainLooper()).idle();

        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, shown.size());
        String text = shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString();
        // The text is channel + the alarm_title_string resource + time + " : " + name.
        assertEquals("Channel 1" + app.getString(com.galdeza.education.R.string.alarm_title_string) + "20:15 : Evening news", text);
        assertEquals("Channel 1", shown.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());

        // the fired reminder is gone, its box unchecked, the message kept for the message list
        LiveAlertDao dao = GreenDaoHelper.getInstance(app).getLiveAlertDao();
        // The one row left is the 21:30 reminder.
        assertEquals(1, dao.count());
        PreferenceHelper prefs = PreferenceHelper.getInstance(app);
        assertFalse(prefs.getBoolean("live_customize_m1_item_Evening news20:15"));
        assertTrue(prefs.getBoolean("live_customize_m2_item_Late show21:30"));
        List<NotificationMessage> messages = GreenDaoHelper.getInstance(app).getNotificationMessageDao().loadAll();
        assertEquals(1, messages.size());
        assertEquals("m1", messages.get(0).getMediaId());
        assertEquals("live", messages.get(0).getType());
        // NotificationAmount counts the one message stored by the firing.
        assertEquals(1, prefs.getInt("NotificationAmount"));

        // the next reminder is the one left
        assertEquals(1, alarms.getScheduledAlarms().size());
        // After firing, the remaining 21:30 reminder is the pending alarm.
        assertEquals(AlarmReceiver.parseAlertTime("21:30").getTime(), alarms.peekNextScheduledAlarm().triggerAtTime);
    }
}
