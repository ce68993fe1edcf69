/*
 * Maps UploadingVideo to the UPLOADING_VIDEO SQLite table through greenDAO's AbstractDao, using
 * the entity's Long id as key. createTable and dropTable issue the DDL. bindValues turns an entity
 * into statement parameters for insert or update, and readKey and the two readEntity methods turn
 * cursor columns back into a key or an entity. updateKeyAfterInsert copies the new row id into the
 * entity. Properties, createTable, bindValues and readEntity all rely on the same fixed column
 * order: cursor ordinals 0 to 6 and statement parameters 1 to 7.
 */
package com.galdeza.education.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "UPLOADING_VIDEO".
*/
public class UploadingVideoDao extends AbstractDao<UploadingVideo, Long> {

    public static final String TABLENAME = "UPLOADING_VIDEO";

    /**
     * Properties of entity UploadingVideo.<br/>
     * Can be used for referencing column names.
    */
    public static class Properties {
        /**
         * The ordinal and the primary-key flag tie the id field to column "_id" at cursor position
         * 0. Every following property keeps the column order of createTable.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Context = new Property(2, String.class, "context", false, "CONTEXT");
        public final static Property Url = new Property(3, String.class, "url", false, "URL");
        public final static Property FileSize = new Property(4, Long.class, "fileSize", false, "FILE_SIZE");
        public final static Property Percent = new Property(5, Integer.class, "percent", false, "PERCENT");
        public final static Property Image = new Property(6, String.class, "image", false, "IMAGE");
    }


    public UploadingVideoDao(DaoConfig config) {
        super(config);
    }
    
    public UploadingVideoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With true, the SQL becomes CREATE TABLE IF NOT EXISTS "UPLOADING_VIDEO" (...), so a
        // repeated call leaves an existing table alone. With false, execSQL fails if the table is
        // already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on _id lets SQLite assign the key when id is left unbound, and
        // updateKeyAfterInsert then copies that key back.
        db.execSQL("CREATE TABLE " + constraint + "\"UPLOADING_VIDEO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"CONTEXT\" TEXT," + // 2: context
                "\"URL\" TEXT," + // 3: url
                "\"FILE_SIZE\" INTEGER," + // 4: fileSize
                "\"PERCENT\" INTEGER," + // 5: percent
                "\"IMAGE\" TEXT);"); // 6: image
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Mirrors createTable: true adds IF EXISTS, so dropping a table that is absent is not an
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"UPLOADING_VIDEO\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, UploadingVideo entity) {
        // The statement can be reused across entities, and a null field skips its bind. Clearing
        // first makes each skipped parameter NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Parameters are 1-based, so cursor ordinal n binds at n + 1: id at 1, image at 7. An
            // unbound id stays NULL, so SQLite assigns one on insert.
            stmt.bindLong(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String context = entity.getContext();
        if (context != null) {
            stmt.bindString(3, context);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(4, url);
        }
 
        Long fileSize = entity.getFileSize();
        if (fileSize != null) {
            stmt.bindLong(5, fileSize);
        }
 
        Integer percent = entity.getPercent();
        if (percent != null) {
            // The Integer is unboxed and widened to long for bindLong, and the INTEGER column
            // stores it unchanged.
            stmt.bindLong(6, percent);
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(7, image);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // isNull is checked first because getLong returns 0 for NULL, so a missing key comes back
        // as null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public UploadingVideo readEntity(Cursor cursor, int offset) {
        // Builds a new entity in constructor order, testing each column with isNull first. For
        // example, a NULL FILE_SIZE stays null instead of becoming 0 through getLong.
        UploadingVideo entity = new UploadingVideo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // context
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // url
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // fileSize
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // percent
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // image
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UploadingVideo entity, int offset) {
        // Refreshes an existing entity in place through its setters. setPercent here notifies any
        // listener already attached to that entity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContext(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFileSize(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setPercent(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setImage(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    @Override
    protected Long updateKeyAfterInsert(UploadingVideo entity, long rowId) {
        // Copies SQLite's row id into the entity so it carries its key after insert. For example,
        // the first insert into a new table gets row id 1, and getId() then returns 1.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(UploadingVideo entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true allows existing instances to be updated in place, which the setter-based
        // readEntity supports.
        return true;
    }
    
}
