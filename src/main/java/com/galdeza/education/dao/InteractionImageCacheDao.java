/*
 * Maps InteractionImageCache objects to and from the INTERACTION_IMAGE_CACHE SQLite table through
 * greenDAO's AbstractDao. The static createTable and dropTable build and remove the schema.
 * bindValues turns an entity into statement parameters for writes, and readEntity and readKey turn
 * a cursor row back into objects. updateKeyAfterInsert and getKey keep the entity's id in step
 * with the row id. Column positions must agree everywhere: Properties ordinals, the CREATE TABLE
 * column order, bind indexes (ordinal plus one) and cursor offsets.
 */
package com.galdeza.education.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "INTERACTION_IMAGE_CACHE".
*/
public class InteractionImageCacheDao extends AbstractDao<InteractionImageCache, Long> {

    public static final String TABLENAME = "INTERACTION_IMAGE_CACHE";

    /**
     * Properties of entity InteractionImageCache.<br/>
     * Can be used for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, stored in column _id; readEntity reads it at offset + 0
         * and bindValues binds it at index 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Url = new Property(1, String.class, "url", false, "URL");
        public final static Property Path = new Property(2, String.class, "path", false, "PATH");
    }


    public InteractionImageCacheDao(DaoConfig config) {
        super(config);
    }
    
    public InteractionImageCacheDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on _id lets SQLite assign the id when bindValues leaves parameter 1 NULL,
        // and updateKeyAfterInsert then copies that id back into the entity.
        db.execSQL("CREATE TABLE " + constraint + "\"INTERACTION_IMAGE_CACHE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"URL\" TEXT," + // 1: url
                "\"PATH\" TEXT);"); // 2: path
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INTERACTION_IMAGE_CACHE\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, InteractionImageCache entity) {
        // All parameters are reset to NULL first; without this, a null field skipped below would
        // keep the value bound for a previous entity on the same statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(2, url);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(3, path);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when the _id column at this offset is NULL, so a missing key is not
        // mistaken for 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public InteractionImageCache readEntity(Cursor cursor, int offset) {
        InteractionImageCache entity = new InteractionImageCache(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // url
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // path
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, InteractionImageCache entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected Long updateKeyAfterInsert(InteractionImageCache entity, long rowId) {
        // Writes the row id SQLite assigned into the entity, so later updates and deletes keyed
        // through getKey reach this row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(InteractionImageCache entity) {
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
