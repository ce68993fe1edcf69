/*
 * Maps SubscriptionItem objects to the SUBSCRIPTION_ITEM SQLite table through greenDAO's
 * AbstractDao, keyed by the caller-supplied string cid instead of a generated row id. createTable
 * and dropTable manage the schema, and bindValues writes the eight fields as statement parameters.
 * The readEntity forms rebuild an item from a cursor row at a column offset. The Integer order and
 * the two Booleans are stored in INTEGER columns, the Booleans as 1 or 0. Every mapping follows
 * the Properties ordinal order.
 */
package com.galdeza.education.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "SUBSCRIPTION_ITEM".
*/
public class SubscriptionItemDao extends AbstractDao<SubscriptionItem, String> {

    public static final String TABLENAME = "SUBSCRIPTION_ITEM";

    /**
     * Properties of entity SubscriptionItem.<br/>
     * Can be used for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 and the primary key; it is the only column here declared NOT NULL.
         */
        public final static Property Cid = new Property(0, String.class, "cid", true, "CID");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Url = new Property(2, String.class, "url", false, "URL");
        public final static Property Img = new Property(3, String.class, "img", false, "IMG");
        public final static Property Type = new Property(4, String.class, "type", false, "TYPE");
        /**
         * The column is named ORDER, which is an SQL keyword, so createTable quotes it and any
         * hand-written SQL must quote it too.
         */
        public final static Property Order = new Property(5, Integer.class, "order", false, "ORDER");
        public final static Property Selected = new Property(6, Boolean.class, "selected", false, "SELECTED");
        public final static Property Show = new Property(7, Boolean.class, "show", false, "SHOW");
    }


    public SubscriptionItemDao(DaoConfig config) {
        super(config);
    }
    
    public SubscriptionItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // CID is TEXT PRIMARY KEY NOT NULL, so SQLite rejects an insert with a null cid, and a
        // plain INSERT of a cid that already exists.
        db.execSQL("CREATE TABLE " + constraint + "\"SUBSCRIPTION_ITEM\" (" +
                "\"CID\" TEXT PRIMARY KEY NOT NULL ," + // 0: cid
                "\"TITLE\" TEXT," + // 1: title
                "\"URL\" TEXT," + // 2: url
                "\"IMG\" TEXT," + // 3: img
                "\"TYPE\" TEXT," + // 4: type
                "\"ORDER\" INTEGER," + // 5: order
                "\"SELECTED\" INTEGER," + // 6: selected
                "\"SHOW\" INTEGER);"); // 7: show
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SUBSCRIPTION_ITEM\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, SubscriptionItem entity) {
        // Resets all eight parameters to NULL, so every field skipped below is written as NULL.
        stmt.clearBindings();
 
        String cid = entity.getCid();
        if (cid != null) {
            // A null cid leaves parameter 1 NULL, which the NOT NULL key rejects on insert.
            stmt.bindString(1, cid);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }
 
        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(4, img);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(5, type);
        }
 
        Integer order = entity.getOrder();
        if (order != null) {
            // The Integer is widened to long for binding; an order of 3 binds as 3 and reads back
            // through getInt as 3.
            stmt.bindLong(6, order);
        }
 
        Boolean selected = entity.getSelected();
        if (selected != null) {
            // true binds as 1 and false as 0; show below is bound the same way.
            stmt.bindLong(7, selected ? 1L: 0L);
        }
 
        Boolean show = entity.getShow();
        if (show != null) {
            stmt.bindLong(8, show ? 1L: 0L);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is text, so it is read with getString rather than getLong.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public SubscriptionItem readEntity(Cursor cursor, int offset) {
        // With offset 0, a row whose SELECTED column holds 1 and whose SHOW column holds 0 yields
        // selected true and show false; a NULL in either gives null.
        SubscriptionItem entity = new SubscriptionItem(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // cid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // url
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // img
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // type
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // order
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0, // selected
            cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0 // show
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SubscriptionItem entity, int offset) {
        // Fills an existing item in place, overwriting every field, with null wherever the column
        // is NULL.
        entity.setCid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImg(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOrder(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setSelected(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setShow(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
     }
    
    @Override
    protected String updateKeyAfterInsert(SubscriptionItem entity, long rowId) {
        // Returns the cid already on the entity and ignores rowId, because the key is the caller's
        // string, not SQLite's numeric row id.
        return entity.getCid();
    }
    
    @Override
    public String getKey(SubscriptionItem entity) {
        if(entity != null) {
            // A null entity gives a null key instead of throwing.
            return entity.getCid();
        } else {
            return null;
        }
    }

    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
