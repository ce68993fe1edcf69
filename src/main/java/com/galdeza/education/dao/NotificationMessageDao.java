/*
 * Maps NotificationMessage objects to the NOTIFICATION_MESSAGE SQLite table through greenDAO's
 * AbstractDao. createTable and dropTable manage the schema, and bindValues writes an entity's ten
 * fields as statement parameters. The readEntity forms rebuild an entity from a cursor row at a
 * column offset, while updateKeyAfterInsert and getKey tie the entity's id to the row id. Dates
 * and Booleans travel as INTEGER: milliseconds for createDate and 1 or 0 for isVisited. All
 * mappings share the Properties ordinal order.
 */
package com.galdeza.education.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "NOTIFICATION_MESSAGE".
*/
public class NotificationMessageDao extends AbstractDao<NotificationMessage, Long> {

    public static final String TABLENAME = "NOTIFICATION_MESSAGE";

    /**
     * Properties of entity NotificationMessage.<br/>
     * Can be used for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The field is named docID while its column is DOC_ID; this Property lets queries refer to
         * the column without spelling out its name.
         */
        public final static Property DocID = new Property(1, String.class, "docID", false, "DOC_ID");
        public final static Property MediaId = new Property(2, String.class, "mediaId", false, "MEDIA_ID");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property Content = new Property(4, String.class, "content", false, "CONTENT");
        public final static Property Type = new Property(5, String.class, "type", false, "TYPE");
        public final static Property Url = new Property(6, String.class, "url", false, "URL");
        public final static Property Img = new Property(7, String.class, "img", false, "IMG");
        public final static Property CreateDate = new Property(8, java.util.Date.class, "createDate", false, "CREATE_DATE");
        /**
         * A Boolean held as INTEGER 1 or 0, or NULL when unset.
         */
        public final static Property IsVisited = new Property(9, Boolean.class, "isVisited", false, "IS_VISITED");
    }


    public NotificationMessageDao(DaoConfig config) {
        super(config);
    }
    
    public NotificationMessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With _id as INTEGER PRIMARY KEY AUTOINCREMENT, SQLite chooses the id when none is bound;
        // no other column is NOT NULL, so every other field may be stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"NOTIFICATION_MESSAGE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DOC_ID\" TEXT," + // 1: docID
                "\"MEDIA_ID\" TEXT," + // 2: mediaId
                "\"TITLE\" TEXT," + // 3: title
                "\"CONTENT\" TEXT," + // 4: content
                "\"TYPE\" TEXT," + // 5: type
                "\"URL\" TEXT," + // 6: url
                "\"IMG\" TEXT," + // 7: img
                "\"CREATE_DATE\" INTEGER," + // 8: createDate
                "\"IS_VISITED\" INTEGER);"); // 9: isVisited
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NOTIFICATION_MESSAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, NotificationMessage entity) {
        // Without clearing, a parameter skipped below for a null field would keep the previous
        // entity's value on a reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Indexes run from 1 to 10, each one above the Properties ordinal of its field.
            stmt.bindLong(1, id);
        }
 
        String docID = entity.getDocID();
        if (docID != null) {
            stmt.bindString(2, docID);
        }
 
        String mediaId = entity.getMediaId();
        if (mediaId != null) {
            stmt.bindString(3, mediaId);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(6, type);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(7, url);
        }
 
        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(8, img);
        }
 
        java.util.Date createDate = entity.getCreateDate();
        if (createDate != null) {
            // The Date is bound as its getTime() milliseconds; a createDate 1500 ms after the
            // epoch binds as 1500.
            stmt.bindLong(9, createDate.getTime());
        }
 
        Boolean isVisited = entity.getIsVisited();
        if (isVisited != null) {
            // true binds as 1 and false as 0; a null isVisited leaves the parameter NULL after
            // clearBindings.
            stmt.bindLong(10, isVisited ? 1L: 0L);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public NotificationMessage readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its ordinal, with NULL mapped to null; with offset 0,
        // a CREATE_DATE value of 1500 at column 8 becomes new Date(1500).
        NotificationMessage entity = new NotificationMessage(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // docID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // mediaId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // content
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // type
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // url
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // img
            cursor.isNull(offset + 8) ? null : new java.util.Date(cursor.getLong(offset + 8)), // createDate
            cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0 // isVisited
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, NotificationMessage entity, int offset) {
        // Refills an existing object in place, overwriting every field, with null wherever the
        // column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDocID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMediaId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setImg(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCreateDate(cursor.isNull(offset + 8) ? null : new java.util.Date(cursor.getLong(offset + 8)));
        // Any nonzero stored value reads as true, so both 1 and 2 give true; only 0 gives false.
        entity.setIsVisited(cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0);
     }
    
    @Override
    protected Long updateKeyAfterInsert(NotificationMessage entity, long rowId) {
        // Copies the row id SQLite assigned back into the entity and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(NotificationMessage entity) {
        // A null entity gives a null key rather than an exception.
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
