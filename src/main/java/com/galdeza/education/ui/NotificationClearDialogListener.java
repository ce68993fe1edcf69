/*
 * Handles the two buttons of NotificationActivity's clear dialog. Left only closes it; right
 * deletes every stored notification, shows the empty-state text, reloads the list newest first and
 * refreshes the adapter.
 */
package com.galdeza.education.ui;

import android.view.View;

import com.galdeza.education.dao.NotificationMessageDao;
import com.galdeza.education.util.DialogHelper;

final class NotificationClearDialogListener implements DialogHelper.ButtonsCallback {
    final NotificationActivity activity;

    NotificationClearDialogListener(NotificationActivity notificationActivity) {
        this.activity = notificationActivity;
    }

    @Override
    public void onLeftClick() {
        activity.clearDialog.dismiss();
    }

    @Override
    public void onRightClick() {
        activity.clearDialog.dismiss();
        activity.daoSession.getNotificationMessageDao().deleteAll();
        activity.empty_text_null.setVisibility(View.VISIBLE);
        // activity.messages is replaced with a new query result, now empty, instead of being
        // cleared in place.
        activity.messages = activity.daoSession.getNotificationMessageDao().queryBuilder().orderDesc(NotificationMessageDao.Properties.CreateDate).list();
        activity.adapter.notifyDataSetChanged();
    }
}
