/*
 * Sets up the greenDAO schema at version 1009 for nine entity tables. Static helpers create or
 * drop every table in one pass. The OpenHelper subclasses let Android run table creation when it
 * first makes the database file, and DevOpenHelper rebuilds the tables on upgrade. A caller builds
 * an OpenHelper, gets a writable SQLiteDatabase from it, wraps that in a DaoMaster, and then calls
 * newSession to get DAO instances that share this database.
 */
package com.galdeza.education.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.AbstractDaoMaster;

/**
 * Master of DAO (schema version 1009): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to SQLiteOpenHelper as the database version. Raising it makes Android call onUpgrade
     * on existing databases, and in DevOpenHelper that wipes all stored data.
     */
    public static final int SCHEMA_VERSION = 1009;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        // Each DAO issues one CREATE TABLE. With ifNotExists false, a table that already exists
        // makes execSQL throw, and the tables after it are not created.
        DownloadDao.createTable(db, ifNotExists);
        FavoriteDao.createTable(db, ifNotExists);
        HistoryDao.createTable(db, ifNotExists);
        Search_historyDao.createTable(db, ifNotExists);
        LiveAlertDao.createTable(db, ifNotExists);
        InteractionImageCacheDao.createTable(db, ifNotExists);
        NotificationMessageDao.createTable(db, ifNotExists);
        SubscriptionItemDao.createTable(db, ifNotExists);
        UploadingVideoDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        // With ifExists true a missing table is skipped. With false, dropping an absent table
        // throws and stops the remaining drops.
        DownloadDao.dropTable(db, ifExists);
        FavoriteDao.dropTable(db, ifExists);
        HistoryDao.dropTable(db, ifExists);
        Search_historyDao.dropTable(db, ifExists);
        LiveAlertDao.dropTable(db, ifExists);
        InteractionImageCacheDao.dropTable(db, ifExists);
        NotificationMessageDao.dropTable(db, ifExists);
        SubscriptionItemDao.dropTable(db, ifExists);
        UploadingVideoDao.dropTable(db, ifExists);
    }
    
    /**
     * Abstract because onUpgrade is left to subclasses; only first-time creation is defined here.
     */
    public static abstract class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false is enough because onCreate only runs on a brand-new database that has no
            // tables yet.
            createAllTables(db, false);
        }
    }
    
    /** Drops all tables on upgrade. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Every row in all nine tables is lost. Passing true lets this succeed even if some
            // table was never created.
            dropAllTables(db, true);
            // Rebuilds the empty schema at the new version within the same upgrade call.
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        // Each registration stores a DaoConfig in daoConfigMap, and DaoSession later looks it up
        // by DAO class. A DAO missing here makes that lookup return null, and its clone call
        // fails.
        registerDaoClass(DownloadDao.class);
        registerDaoClass(FavoriteDao.class);
        registerDaoClass(HistoryDao.class);
        registerDaoClass(Search_historyDao.class);
        registerDaoClass(LiveAlertDao.class);
        registerDaoClass(InteractionImageCacheDao.class);
        registerDaoClass(NotificationMessageDao.class);
        registerDaoClass(SubscriptionItemDao.class);
        registerDaoClass(UploadingVideoDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        // Session scope means entities are cached by key for that session, so loading the same row
        // twice within it gives back the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
