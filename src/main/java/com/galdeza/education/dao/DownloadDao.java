/*
 * Maps Download objects to rows of the DOWNLOAD table for greenDAO, keyed by the title string.
 * Four places describe the same fourteen columns in the same order: the Properties indices, the
 * column list in createTable, the 1-based bind positions in bindValues, and the cursor offsets in
 * both readEntity methods. A column that is added or moved must change all four together. Inserts
 * and updates go through bindValues, while query results come back through readKey and readEntity,
 * with offset pointing at the first DOWNLOAD column in the cursor row.
 */
package com.galdeza.education.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "DOWNLOAD".
 */
public class DownloadDao extends AbstractDao<Download, String> {

    /**
     * Matches the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "DOWNLOAD";

    /**
     * Properties of entity Download.<br/>
     * Can be used for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column position, and true marks title as the primary key. That
         * is why this DAO's key type is String.
         */
        public final static Property Title = new Property(0, String.class, "title", true, "TITLE");
        public final static Property Img = new Property(1, String.class, "img", false, "IMG");
        public final static Property Desc = new Property(2, String.class, "desc", false, "DESC");
        public final static Property Type = new Property(3, String.class, "type", false, "TYPE");
        public final static Property DocId = new Property(4, String.class, "docId", false, "DOC_ID");
        public final static Property MediaId = new Property(5, String.class, "mediaId", false, "MEDIA_ID");
        public final static Property DownloadUrl = new Property(6, String.class, "downloadUrl", false, "DOWNLOAD_URL");
        public final static Property SeriesNum = new Property(7, String.class, "seriesNum", false, "SERIES_NUM");
        /**
         * Boxed Integer and Long let state and the size and time columns hold SQL NULL instead of
         * a default number.
         */
        public final static Property State = new Property(8, Integer.class, "state", false, "STATE");
        public final static Property FileName = new Property(9, String.class, "fileName", false, "FILE_NAME");
        public final static Property FileSavePath = new Property(10, String.class, "fileSavePath", false, "FILE_SAVE_PATH");
        public final static Property FileLength = new Property(11, Long.class, "fileLength", false, "FILE_LENGTH");
        public final static Property StartTime = new Property(12, Long.class, "startTime", false, "START_TIME");
        public final static Property FinishTime = new Property(13, Long.class, "finishTime", false, "FINISH_TIME");
    }


    public DownloadDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The constructor DaoSession uses, passing its cloned config.
     */
    public DownloadDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // For example, ifNotExists true produces CREATE TABLE IF NOT EXISTS "DOWNLOAD" (...),
        // which does nothing when the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TITLE is the primary key and NOT NULL. So SQLite rejects a second row with the same
        // title on a plain insert, and also rejects a row whose title is null.
        db.execSQL("CREATE TABLE " + constraint + "\"DOWNLOAD\" (" +
                "\"TITLE\" TEXT PRIMARY KEY NOT NULL ," + // 0: title
                "\"IMG\" TEXT," + // 1: img
                "\"DESC\" TEXT," + // 2: desc
                "\"TYPE\" TEXT," + // 3: type
                "\"DOC_ID\" TEXT," + // 4: docId
                "\"MEDIA_ID\" TEXT," + // 5: mediaId
                "\"DOWNLOAD_URL\" TEXT," + // 6: downloadUrl
                "\"SERIES_NUM\" TEXT," + // 7: seriesNum
                "\"STATE\" INTEGER," + // 8: state
                "\"FILE_NAME\" TEXT," + // 9: fileName
                "\"FILE_SAVE_PATH\" TEXT," + // 10: fileSavePath
                "\"FILE_LENGTH\" INTEGER," + // 11: fileLength
                "\"START_TIME\" INTEGER," + // 12: startTime
                "\"FINISH_TIME\" INTEGER);"); // 13: finishTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false this becomes DROP TABLE "DOWNLOAD", which fails if the table is
        // absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOWNLOAD\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Download entity) {
        // The statement is reused across entities, and a null field skips its bind. Without
        // clearing, that field would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        String title = entity.getTitle();
        if (title != null) {
            // Bind positions are 1-based. Title, column index 0, binds at 1, and every later field
            // binds at its index plus one.
            stmt.bindString(1, title);
        }
 
        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(2, img);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(3, desc);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
 
        String docId = entity.getDocId();
        if (docId != null) {
            stmt.bindString(5, docId);
        }
 
        String mediaId = entity.getMediaId();
        if (mediaId != null) {
            stmt.bindString(6, mediaId);
        }
 
        String downloadUrl = entity.getDownloadUrl();
        if (downloadUrl != null) {
            stmt.bindString(7, downloadUrl);
        }
 
        String seriesNum = entity.getSeriesNum();
        if (seriesNum != null) {
            stmt.bindString(8, seriesNum);
        }
 
        Integer state = entity.getState();
        if (state != null) {
            // The Integer is widened to long for binding, and read back with getInt at offset 8.
            stmt.bindLong(9, state);
        }
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(10, fileName);
        }
 
        String fileSavePath = entity.getFileSavePath();
        if (fileSavePath != null) {
            stmt.bindString(11, fileSavePath);
        }
 
        Long fileLength = entity.getFileLength();
        if (fileLength != null) {
            stmt.bindLong(12, fileLength);
        }
 
        Long startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindLong(13, startTime);
        }
 
        Long finishTime = entity.getFinishTime();
        if (finishTime != null) {
            // Position 14 is the last column, finishTime at index 13.
            stmt.bindLong(14, finishTime);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block in the cursor row; a NULL title
        // yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public Download readEntity(Cursor cursor, int offset) {
        // Each field reads column offset plus its index. With offset 5, for instance, title comes
        // from cursor column 5 and finishTime from column 18. The isNull checks keep NULL columns
        // as null boxes rather than whatever getString or getLong would return.
        Download entity = new Download(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // title
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // img
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // desc
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // docId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // mediaId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // downloadUrl
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // seriesNum
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // state
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // fileName
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // fileSavePath
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // fileLength
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12), // startTime
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13) // finishTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Download entity, int offset) {
        // Overwrites every field of an existing object in place, using the same column order as
        // the constructor path above. The two paths must stay in step.
        entity.setTitle(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setImg(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDesc(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDocId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMediaId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDownloadUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSeriesNum(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setState(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setFileName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setFileSavePath(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setFileLength(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setStartTime(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setFinishTime(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
     }
    
    @Override
    protected String updateKeyAfterInsert(Download entity, long rowId) {
        // The key is the title itself, not SQLite's rowId. The rowId is ignored and the entity's
        // own title stands as its key.
        return entity.getTitle();
    }
    
    @Override
    public String getKey(Download entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getTitle();
        } else {
            return null;
        }
    }

    @Override    
    protected boolean isEntityUpdateable() {
        // true allows update calls on Download entities.
        return true;
    }
    
}
