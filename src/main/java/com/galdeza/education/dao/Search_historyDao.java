/*
 * Maps Search_history objects to the two-column SEARCH_HISTORY SQLite table through greenDAO's
 * AbstractDao. createTable and dropTable manage the schema, and bindValues writes the id and
 * keyword as statement parameters. readEntity rebuilds an object from a cursor row at a column
 * offset, and updateKeyAfterInsert copies the generated row id back. Column order, bind indexes
 * and cursor offsets all follow the Properties ordinals.
 */
package com.galdeza.education.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "SEARCH_HISTORY".
*/
public class Search_historyDao extends AbstractDao<Search_history, Long> {

    public static final String TABLENAME = "SEARCH_HISTORY";

    /**
     * Properties of entity Search_history.<br/>
     * Can be used for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Keyword = new Property(1, String.class, "keyword", false, "KEYWORD");
    }


    public Search_historyDao(DaoConfig config) {
        super(config);
    }
    
    public Search_historyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // KEYWORD has no UNIQUE constraint, so inserting the same keyword twice stores two rows
        // with different ids.
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_HISTORY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"KEYWORD\" TEXT);"); // 1: keyword
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_HISTORY\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Search_history entity) {
        // Resets both parameters to NULL, so a null keyword is written as NULL and not as a
        // leftover value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // With a null id, parameter 1 stays NULL and SQLite assigns the next row id.
            stmt.bindLong(1, id);
        }
 
        String keyword = entity.getKeyword();
        if (keyword != null) {
            stmt.bindString(2, keyword);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Search_history readEntity(Cursor cursor, int offset) {
        // With offset 0, a row holding 7 and math becomes a Search_history with id 7 and keyword
        // math.
        Search_history entity = new Search_history(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // keyword
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Search_history entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKeyword(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    protected Long updateKeyAfterInsert(Search_history entity, long rowId) {
        // Stores the assigned row id in the entity, so later updates and deletes by key reach this
        // row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Search_history entity) {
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
