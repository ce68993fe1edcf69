package com.galdeza.education.dao;

import android.database.sqlite.SQLiteDatabase;

import c.a.a.b.d_2;
import c.a.a.c.a_2;
import c.a.a.c_2;

import java.util.Map;

public class DaoSession extends c_2 {

    private final a_2 downloadDaoConfig;
    private final a_2 favoriteDaoConfig;
    private final a_2 historyDaoConfig;
    private final a_2 search_historyDaoConfig;
    private final a_2 liveAlertDaoConfig;
    private final a_2 interactionImageCacheDaoConfig;
    private final a_2 notificationMessageDaoConfig;
    private final a_2 subscriptionItemDaoConfig;
    private final a_2 uploadingVideoDaoConfig;

    private final DownloadDao downloadDao;
    private final FavoriteDao favoriteDao;
    private final HistoryDao historyDao;
    private final Search_historyDao search_historyDao;
    private final LiveAlertDao liveAlertDao;
    private final InteractionImageCacheDao interactionImageCacheDao;
    private final NotificationMessageDao notificationMessageDao;
    private final SubscriptionItemDao subscriptionItemDao;
    private final UploadingVideoDao uploadingVideoDao;

    public DaoSession(SQLiteDatabase db, d_2 type, Map<Class<? extends c.a.a.a_2<?, ?>>, a_2> daoConfigMap) {
        super(db);

        downloadDaoConfig = daoConfigMap.get(DownloadDao.class).a();
        downloadDaoConfig.a(type);

        favoriteDaoConfig = daoConfigMap.get(FavoriteDao.class).a();
        favoriteDaoConfig.a(type);

        historyDaoConfig = daoConfigMap.get(HistoryDao.class).a();
        historyDaoConfig.a(type);

        search_historyDaoConfig = daoConfigMap.get(Search_historyDao.class).a();
        search_historyDaoConfig.a(type);

        liveAlertDaoConfig = daoConfigMap.get(LiveAlertDao.class).a();
        liveAlertDaoConfig.a(type);

        interactionImageCacheDaoConfig = daoConfigMap.get(InteractionImageCacheDao.class).a();
        interactionImageCacheDaoConfig.a(type);

        notificationMessageDaoConfig = daoConfigMap.get(NotificationMessageDao.class).a();
        notificationMessageDaoConfig.a(type);

        subscriptionItemDaoConfig = daoConfigMap.get(SubscriptionItemDao.class).a();
        subscriptionItemDaoConfig.a(type);

        uploadingVideoDaoConfig = daoConfigMap.get(UploadingVideoDao.class).a();
        uploadingVideoDaoConfig.a(type);

        downloadDao = new DownloadDao(downloadDaoConfig, this);
        favoriteDao = new FavoriteDao(favoriteDaoConfig, this);
        historyDao = new HistoryDao(historyDaoConfig, this);
        search_historyDao = new Search_historyDao(search_historyDaoConfig, this);
        liveAlertDao = new LiveAlertDao(liveAlertDaoConfig, this);
        interactionImageCacheDao = new InteractionImageCacheDao(interactionImageCacheDaoConfig, this);
        notificationMessageDao = new NotificationMessageDao(notificationMessageDaoConfig, this);
        subscriptionItemDao = new SubscriptionItemDao(subscriptionItemDaoConfig, this);
        uploadingVideoDao = new UploadingVideoDao(uploadingVideoDaoConfig, this);

        registerDao(Download.class, downloadDao);
        registerDao(Favorite.class, favoriteDao);
        registerDao(History.class, historyDao);
        registerDao(Search_history.class, search_historyDao);
        registerDao(LiveAlert.class, liveAlertDao);
        registerDao(InteractionImageCache.class, interactionImageCacheDao);
        registerDao(NotificationMessage.class, notificationMessageDao);
        registerDao(SubscriptionItem.class, subscriptionItemDao);
        registerDao(UploadingVideo.class, uploadingVideoDao);
    }
    
    public void clear() {
        downloadDaoConfig.b().a();
        favoriteDaoConfig.b().a();
        historyDaoConfig.b().a();
        search_historyDaoConfig.b().a();
        liveAlertDaoConfig.b().a();
        interactionImageCacheDaoConfig.b().a();
        notificationMessageDaoConfig.b().a();
        subscriptionItemDaoConfig.b().a();
        uploadingVideoDaoConfig.b().a();
    }

    public DownloadDao getDownloadDao() {
        return downloadDao;
    }

    public FavoriteDao getFavoriteDao() {
        return favoriteDao;
    }

    public HistoryDao getHistoryDao() {
        return historyDao;
    }

    public Search_historyDao getSearch_historyDao() {
        return search_historyDao;
    }

    public LiveAlertDao getLiveAlertDao() {
        return liveAlertDao;
    }

    public InteractionImageCacheDao getInteractionImageCacheDao() {
        return interactionImageCacheDao;
    }

    public NotificationMessageDao getNotificationMessageDao() {
        return notificationMessageDao;
    }

    public SubscriptionItemDao getSubscriptionItemDao() {
        return subscriptionItemDao;
    }

    public UploadingVideoDao getUploadingVideoDao() {
        return uploadingVideoDao;
    }

}
