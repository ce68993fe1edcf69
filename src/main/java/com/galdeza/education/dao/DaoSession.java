/*
 * Gives one unit of work its own DAO objects for the nine entities, built from the master's shared
 * configs. Each config is cloned and given an identity scope of the requested type, so entity
 * caches belong to this session alone. The DAOs are built over those clones and registered by
 * entity class with the base session. clear empties every cache, and the getters hand out the same
 * DAO instances for the session's lifetime.
 */
package com.galdeza.education.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session config copies; they hold the identity scopes that clear empties.
     */
    private final DaoConfig downloadDaoConfig;
    private final DaoConfig favoriteDaoConfig;
    private final DaoConfig historyDaoConfig;
    private final DaoConfig search_historyDaoConfig;
    private final DaoConfig liveAlertDaoConfig;
    private final DaoConfig interactionImageCacheDaoConfig;
    private final DaoConfig notificationMessageDaoConfig;
    private final DaoConfig subscriptionItemDaoConfig;
    private final DaoConfig uploadingVideoDaoConfig;

    /**
     * One DAO per entity, each bound to this session and to its own config copy.
     */
    private final DownloadDao downloadDao;
    private final FavoriteDao favoriteDao;
    private final HistoryDao historyDao;
    private final Search_historyDao search_historyDao;
    private final LiveAlertDao liveAlertDao;
    private final InteractionImageCacheDao interactionImageCacheDao;
    private final NotificationMessageDao notificationMessageDao;
    private final SubscriptionItemDao subscriptionItemDao;
    private final UploadingVideoDao uploadingVideoDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloning first means initIdentityScope changes only this session's copy. The entry in the
        // master's map stays untouched, because later sessions also read it.
        downloadDaoConfig = daoConfigMap.get(DownloadDao.class).clone();
        downloadDaoConfig.initIdentityScope(type);

        favoriteDaoConfig = daoConfigMap.get(FavoriteDao.class).clone();
        favoriteDaoConfig.initIdentityScope(type);

        historyDaoConfig = daoConfigMap.get(HistoryDao.class).clone();
        historyDaoConfig.initIdentityScope(type);

        search_historyDaoConfig = daoConfigMap.get(Search_historyDao.class).clone();
        search_historyDaoConfig.initIdentityScope(type);

        liveAlertDaoConfig = daoConfigMap.get(LiveAlertDao.class).clone();
        liveAlertDaoConfig.initIdentityScope(type);

        interactionImageCacheDaoConfig = daoConfigMap.get(InteractionImageCacheDao.class).clone();
        interactionImageCacheDaoConfig.initIdentityScope(type);

        notificationMessageDaoConfig = daoConfigMap.get(NotificationMessageDao.class).clone();
        notificationMessageDaoConfig.initIdentityScope(type);

        subscriptionItemDaoConfig = daoConfigMap.get(SubscriptionItemDao.class).clone();
        subscriptionItemDaoConfig.initIdentityScope(type);

        uploadingVideoDaoConfig = daoConfigMap.get(UploadingVideoDao.class).clone();
        uploadingVideoDaoConfig.initIdentityScope(type);

        // DAOs are built only after every config has its scope set. Each DAO receives this session
        // as a back-reference.
        downloadDao = new DownloadDao(downloadDaoConfig, this);
        favoriteDao = new FavoriteDao(favoriteDaoConfig, this);
        historyDao = new HistoryDao(historyDaoConfig, this);
        search_historyDao = new Search_historyDao(search_historyDaoConfig, this);
        liveAlertDao = new LiveAlertDao(liveAlertDaoConfig, this);
        interactionImageCacheDao = new InteractionImageCacheDao(interactionImageCacheDaoConfig, this);
        notificationMessageDao = new NotificationMessageDao(notificationMessageDaoConfig, this);
        subscriptionItemDao = new SubscriptionItemDao(subscriptionItemDaoConfig, this);
        uploadingVideoDao = new UploadingVideoDao(uploadingVideoDaoConfig, this);

        // Registering by entity class lets the base session's generic calls, such as insert or
        // delete on a Download object, find the matching DAO.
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
    
    /**
     * Drops cached entities from every identity scope, so later loads build new objects from the
     * database. Rows in the tables are not touched.
     */
    public void clear() {
        downloadDaoConfig.getIdentityScope().clear();
        favoriteDaoConfig.getIdentityScope().clear();
        historyDaoConfig.getIdentityScope().clear();
        search_historyDaoConfig.getIdentityScope().clear();
        liveAlertDaoConfig.getIdentityScope().clear();
        interactionImageCacheDaoConfig.getIdentityScope().clear();
        notificationMessageDaoConfig.getIdentityScope().clear();
        subscriptionItemDaoConfig.getIdentityScope().clear();
        uploadingVideoDaoConfig.getIdentityScope().clear();
    }

    /**
     * Returns the instance created in the constructor, the same one on every call.
     */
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
