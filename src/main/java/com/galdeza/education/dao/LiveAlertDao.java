/*
 * Maps LiveAlert objects to the LIVE_ALERT SQLite table through greenDAO's AbstractDao, which
 * calls the overrides here while inserting, loading, updating and deleting. createTable and
 * dropTable manage the schema, and bindValues flattens an entity into seven statement parameters.
 * The two readEntity forms rebuild an entity from a cursor row, starting at a given column offset.
 * Every mapping keeps the column order of Properties, so adding or moving a field means changing
 * all of them together.
 */
package com.galdeza.education.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "LIVE_ALERT".
*/
public class LiveAlertDao extends AbstractDao<LiveAlert, Long> {

    public static final String TABLENAME = "LIVE_ALERT";

    /**
     * Properties of entity LiveAlert.<br/>
     * Can be used for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property MediaId = new Property(2, String.class, "mediaId", false, "MEDIA_ID");
        public final static Property Date = new Property(3, String.class, "date", false, "DATE");
        public final static Property DocId = new Property(4, String.class, "docId", false, "DOC_ID");
        public final static Property Name = new Property(5, String.class, "name", false, "NAME");
        /**
         * Declared as java.util.Date but held in an INTEGER column as milliseconds since the
         * epoch.
         */
        public final static Property Alert_time = new Property(6, java.util.Date.class, "alert_time", false, "ALERT_TIME");
    }


    public LiveAlertDao(DaoConfig config) {
        super(config);
    }
    
    public LiveAlertDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are created in Properties ordinal order; readEntity relies on that order when it
        // reads offset + n.
        db.execSQL("CREATE TABLE " + constraint + "\"LIVE_ALERT\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"MEDIA_ID\" TEXT," + // 2: mediaId
                "\"DATE\" TEXT," + // 3: date
                "\"DOC_ID\" TEXT," + // 4: docId
                "\"NAME\" TEXT," + // 5: name
                "\"ALERT_TIME\" INTEGER);"); // 6: alert_time
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LIVE_ALERT\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, LiveAlert entity) {
        // Every parameter is reset to NULL first, so a null field below is written as NULL rather
        // than as a value left from an earlier bind.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind indexes are one-based, one more than the Properties ordinal: id has ordinal 0
            // and binds at 1, alert_time has ordinal 6 and binds at 7.
            stmt.bindLong(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String mediaId = entity.getMediaId();
        if (mediaId != null) {
            stmt.bindString(3, mediaId);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(4, date);
        }
 
        String docId = entity.getDocId();
        if (docId != null) {
            stmt.bindString(5, docId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }
 
        java.util.Date alert_time = entity.getAlert_time();
        if (alert_time != null) {
            // The Date is flattened to getTime() milliseconds; a Date 1000 ms after the epoch
            // binds as 1000 and readEntity turns it back into new Date(1000).
            stmt.bindLong(7, alert_time.getTime());
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public LiveAlert readEntity(Cursor cursor, int offset) {
        // The offset lets the entity's columns start anywhere in the cursor row; with offset 3,
        // title is read from column 4 and alert_time from column 9.
        LiveAlert entity = new LiveAlert(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // mediaId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // date
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // docId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // name
            cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)) // alert_time
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LiveAlert entity, int offset) {
        // Same mapping as the constructor form, but it fills an existing object, overwriting every
        // field, including with null wherever a column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMediaId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDate(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDocId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAlert_time(cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)));
     }
    
    @Override
    protected Long updateKeyAfterInsert(LiveAlert entity, long rowId) {
        // After an insert the new row id becomes the entity's id, so the object can later be
        // updated or deleted by key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(LiveAlert entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
