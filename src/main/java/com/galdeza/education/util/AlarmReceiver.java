/*
 * Arms and handles reminder alarms for rows stored in the LiveAlert table. scheduleAlarm sets one
 * wake-up alarm for the earliest alert time. onReceive deletes every alert at the fired time,
 * resets their preference flags, shows one notification and calls scheduleAlarm again, so the
 * chain moves on to the next alert. The PendingIntent always uses request code 0 for this
 * receiver, so at most one such alarm is pending.
 */
package com.galdeza.education.util;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galdeza.education.R;
import com.galdeza.education.dao.GreenDaoHelper;
import com.galdeza.education.dao.LiveAlert;
import com.galdeza.education.dao.LiveAlertDao;
import com.galdeza.education.dao.NotificationMessage;
import com.galdeza.education.notification.NotificationHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

/**
 * 处理闹钟消息的广播接收者
 */
public class AlarmReceiver extends BroadcastReceiver {
    /**
     * Cached on the receiver instance and fetched on the first broadcast that finds it null.
     */
    private NotificationManager notificationManager;

    /**
     * scheduleAlarm
     * 闹钟调度
     */
    public static void scheduleAlarm(Context cxt) {
        // 读取数据库
        LiveAlertDao dao = GreenDaoHelper.getInstance(cxt).getLiveAlertDao();
        // Takes the single earliest alert by time. An empty table schedules nothing and leaves any
        // earlier alarm as it was.
        List<LiveAlert> alerts = dao.queryBuilder().orderAsc(LiveAlertDao.Properties.Alert_time).limit(1).list();
        LiveAlert liveAlert = null;
        if (alerts != null && alerts.size() > 0) {
            liveAlert = alerts.get(0);
        }

        if (liveAlert != null && liveAlert.getAlert_time() != null) {
            Date date = liveAlert.getAlert_time();  // 获取闹钟事件
            Intent intent = new Intent(cxt, AlarmReceiver.class);
            // The Date travels as a Serializable extra, so onReceive can match alerts by exact
            // equality.
            intent.putExtra("date", date);
            // With the same request code and target, FLAG_UPDATE_CURRENT replaces the extras of an
            // existing PendingIntent instead of creating a second one.
            PendingIntent sender = PendingIntent.getBroadcast(cxt, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            AlarmManager am = (AlarmManager) cxt.getSystemService(Context.ALARM_SERVICE);
            // Cancel comes before set, so only the new time remains armed.
            am.cancel(sender);
            am.set(AlarmManager.RTC_WAKEUP, date.getTime(), sender);
        }
    }


    /**
     * parseAlertTime
     * 将 HH:mm 格式的时间转换为当天的日期
     *
     * @param alertTime String类型
     */
    public static Date parseAlertTime(String alertTime) {
        String currentDate;

        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        currentDate = formatter.format(new Date());

        int year, month, day;
        year = Integer.valueOf(currentDate.substring(0, 4));
        month = Integer.valueOf(currentDate.substring(4, 6));
        day = Integer.valueOf(currentDate.substring(6, 8));
        // Expects "HH:mm": the hour comes from chars 0-1 and the minute from chars 3-4, so "19:30"
        // gives today at 19:30 local time. A shorter string throws
        // StringIndexOutOfBoundsException, and non-digits throw NumberFormatException.
        int hour = Integer.valueOf(alertTime.substring(0, 2));
        int minute = Integer.valueOf(alertTime.substring(3, 5));
        // GregorianCalendar counts months from 0, so month 3 from the yyyyMMdd string becomes 2.
        GregorianCalendar g = new GregorianCalendar(year, month - 1, day, hour, minute);
        return g.getTime();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        Bundle bundle = intent.getExtras();
        Date date = (Date) bundle.get("date");

        // 读取数据库
        LiveAlertDao alertDao = GreenDaoHelper.getInstance(context).getLiveAlertDao();
        // Matches the fired time exactly, so all alerts sharing that time are consumed in one
        // broadcast.
        List<LiveAlert> alerts = alertDao.queryBuilder().orderAsc(LiveAlertDao.Properties.Alert_time).where(LiveAlertDao.Properties.Alert_time.eq(date)).list();
        for (LiveAlert alert : alerts) {
            alertDao.delete(alert);
            // 重置值
            PreferenceHelper.getInstance(context).putBoolean("live_customize_" + alert.getMediaId() + "_item_" + alert.getName() + alert.getDate(), false);
        }

        if (!alerts.isEmpty()) {
            showNotification(context, alerts);
        }
        // Runs even when no row matched, so a stale alarm still leads to the next earliest alert
        // being scheduled.
        scheduleAlarm(context);
    }

    /**
     * 显示通知栏
     */
    private void showNotification(Context context, List<LiveAlert> alerts) {
        PreferenceHelper prefHelper = PreferenceHelper.getInstance(context);
        // Defaults to true when the preference was never written. When it is false, no
        // notification is shown, but the alerts were already deleted.
        boolean ifNotification = prefHelper.getBooleanWithDefault("ifNotification", true);
        if (ifNotification) {
            // Only the first alert's fields are shown, even when several fired at the same time.
            LiveAlert alert = alerts.get(0);
            String docId = alert.getDocId();
            String mediaId = alert.getMediaId();
            String title = alert.getTitle();
            String tickerText = alert.getTitle() + context.getString(R.string.alarm_title_string) + alert.getDate() + " : " + alert.getName();
            NotificationMessage notificationMessage = new NotificationMessage(null, docId, mediaId, title,
                    tickerText, "live", "", "", null, false);
            NotificationHelper.showNotification(context, notificationMessage);
        }
    }
}
