/*
 * Opens the database once per process and hands out every DAO from one DaoSession. All callers
 * therefore share one connection and one greenDAO session cache.
 */
package com.galdeza.education.dao;

import android.content.Context;

/**
 * The app's one DaoSession, on the database that DaoMaster's open helper creates.
 */
public class GreenDaoHelper {
    private static final String DB_NAME = "galdeza-db";
    private static GreenDaoHelper instance;
    private final DaoSession daoSession;

    private GreenDaoHelper(Context context) {
        // DevOpenHelper is greenDAO's development helper, which drops and recreates all tables
        // when the schema version rises, so the stored rows are lost on upgrade.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, DB_NAME, null);
        // getWritableDatabase opens or creates the file on the calling thread, so the first
        // getInstance call does disk work.
        daoSession = new DaoMaster(helper.getWritableDatabase()).newSession();
    }

    /**
     * Synchronized, so threads racing on first use cannot create two helpers on the same database.
     */
    public static synchronized GreenDaoHelper getInstance(Context context) {
        if (instance == null) {
            // Only the application context is kept, so the singleton never holds an activity
            // alive. The first caller's context alone is used.
            instance = new GreenDaoHelper(context.getApplicationContext());
        }
        return instance;
    }

    public DownloadDao getDownloadDao() {
        return daoSession.getDownloadDao();
    }

    public FavoriteDao getFavoriteDao() {
        return daoSession.getFavoriteDao();
    }

    public HistoryDao getHistoryDao() {
        return daoSession.getHistoryDao();
    }

    public Search_historyDao getSearchHistoryDao() {
        return daoSession.getSearch_historyDao();
    }

    public LiveAlertDao getLiveAlertDao() {
        return daoSession.getLiveAlertDao();
    }

    public NotificationMessageDao getNotificationMessageDao() {
        return daoSession.getNotificationMessageDao();
    }

    public SubscriptionItemDao getSubscriptionDao() {
        return daoSession.getSubscriptionItemDao();
    }

    public UploadingVideoDao getUploadingVideoDao() {
        return daoSession.getUploadingVideoDao();
    }
}
