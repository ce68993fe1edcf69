/*
 * Maps Favorite objects to rows of the FAVORITE table for greenDAO, keyed by the mediaId string.
 * All nine columns are text. The Properties indices, the CREATE TABLE column order, the bind
 * positions and the cursor offsets must stay aligned, so a change to one column must be made in
 * all of them. Writes pass through bindValues, and reads through readKey and the two readEntity
 * methods.
 */
package com.galdeza.education.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "FAVORITE".
 */
public class FavoriteDao extends AbstractDao<Favorite, String> {

    /**
     * Matches the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "FAVORITE";

    /**
     * Properties of entity Favorite.<br/>
     * Can be used for referencing column names.
    */
    public static class Properties {
        /**
         * Index 0 and the true primary-key flag make mediaId this DAO's String key.
         */
        public final static Property MediaId = new Property(0, String.class, "mediaId", true, "MEDIA_ID");
        /**
         * The Java field is spelled docID, but its column is DOC_ID; queries must use the column
         * name shown here.
         */
        public final static Property DocID = new Property(1, String.class, "docID", false, "DOC_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property SubTitle = new Property(3, String.class, "subTitle", false, "SUB_TITLE");
        public final static Property Type = new Property(4, String.class, "type", false, "TYPE");
        public final static Property RoomId = new Property(5, String.class, "roomId", false, "ROOM_ID");
        public final static Property VipFlag = new Property(6, String.class, "vipFlag", false, "VIP_FLAG");
        public final static Property ImageURL = new Property(7, String.class, "imageURL", false, "IMAGE_URL");
        public final static Property WebURL = new Property(8, String.class, "webURL", false, "WEB_URL");
    }


    public FavoriteDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The constructor DaoSession uses, passing its cloned config.
     */
    public FavoriteDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // For example, ifNotExists true gives CREATE TABLE IF NOT EXISTS "FAVORITE" (...), which
        // leaves an existing table alone.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // MEDIA_ID is the primary key and NOT NULL. So a media item can be stored only once by a
        // plain insert, and a null mediaId is rejected by SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"FAVORITE\" (" +
                "\"MEDIA_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: mediaId
                "\"DOC_ID\" TEXT," + // 1: docID
                "\"TITLE\" TEXT," + // 2: title
                "\"SUB_TITLE\" TEXT," + // 3: subTitle
                "\"TYPE\" TEXT," + // 4: type
                "\"ROOM_ID\" TEXT," + // 5: roomId
                "\"VIP_FLAG\" TEXT," + // 6: vipFlag
                "\"IMAGE_URL\" TEXT," + // 7: imageURL
                "\"WEB_URL\" TEXT);"); // 8: webURL
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a missing FAVORITE table throws.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FAVORITE\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Favorite entity) {
        // The statement is reused, so clearing stops a skipped null field from keeping the
        // previous entity's value.
        stmt.clearBindings();
 
        String mediaId = entity.getMediaId();
        if (mediaId != null) {
            // 1-based bind position: column index 0 binds at 1, and each later field binds at its
            // index plus one.
            stmt.bindString(1, mediaId);
        }
 
        String docID = entity.getDocID();
        if (docID != null) {
            stmt.bindString(2, docID);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String subTitle = entity.getSubTitle();
        if (subTitle != null) {
            stmt.bindString(4, subTitle);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(5, type);
        }
 
        String roomId = entity.getRoomId();
        if (roomId != null) {
            stmt.bindString(6, roomId);
        }
 
        String vipFlag = entity.getVipFlag();
        if (vipFlag != null) {
            stmt.bindString(7, vipFlag);
        }
 
        String imageURL = entity.getImageURL();
        if (imageURL != null) {
            stmt.bindString(8, imageURL);
        }
 
        String webURL = entity.getWebURL();
        if (webURL != null) {
            // Position 9 is the last column, webURL at index 8.
            stmt.bindString(9, webURL);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block in the cursor row; NULL gives a null
        // key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public Favorite readEntity(Cursor cursor, int offset) {
        // Each value reads column offset plus its index. With offset 0, webURL comes from column
        // 8, and with offset 3 it comes from column 11. NULL columns stay null.
        Favorite entity = new Favorite(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // mediaId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // docID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // subTitle
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // type
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // roomId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // vipFlag
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // imageURL
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // webURL
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Favorite entity, int offset) {
        // Refreshes an existing object in place, using the same column order as the constructor
        // path above.
        entity.setMediaId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDocID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSubTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRoomId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setVipFlag(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setImageURL(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setWebURL(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    @Override
    protected String updateKeyAfterInsert(Favorite entity, long rowId) {
        // The key is the mediaId itself, so SQLite's rowId is ignored.
        return entity.getMediaId();
    }
    
    @Override
    public String getKey(Favorite entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getMediaId();
        } else {
            return null;
        }
    }

    @Override    
    protected boolean isEntityUpdateable() {
        // true allows update calls on Favorite entities.
        return true;
    }
    
}
