/*
 * Maps HistoryData to a two-column table: an autoincrement _id key and the HISTORY_STRING text.
 * greenDAO calls bindValues to fill insert and update statements, and the read methods to build
 * entities from the cursor columns at offset and offset + 1. It calls updateKeyAfterInsert to give
 * a new row's id back to the entity.
 */
package com.talrarex.xbsh.lxsh.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.talrarex.xbsh.lxsh.dao.data.HistoryData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HISTORY_DATA" (entity HistoryData), in the form greenDAO's generator writes.
 */
public class HistoryDataDao extends AbstractDao<HistoryData, Long> {

    public static final String TABLENAME = "HISTORY_DATA";

    /** Properties of entity HistoryData, for queries. */
    public static class Properties {
        /**
         * The ordinals 0 and 1 match the column order in createTable and the offsets read from the
         * cursor.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property HistoryString = new Property(1, String.class, "historyString", false, "HISTORY_STRING");
    }

    public HistoryDataDao(DaoConfig config) {
        super(config);
    }

    public HistoryDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT keeps SQLite from reusing the id of a deleted row.
        db.execSQL("CREATE TABLE " + constraint + "\"HISTORY_DATA\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"HISTORY_STRING\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HISTORY_DATA\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HistoryData entity) {
        // Cleared first, so a null field leaves its slot unbound, which SQLite treats as NULL; a
        // null id lets SQLite pick the new row's id.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String historyString = entity.getHistoryString();
        if (historyString != null) {
            stmt.bindString(2, historyString);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HistoryData entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String historyString = entity.getHistoryString();
        if (historyString != null) {
            stmt.bindString(2, historyString);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public HistoryData readEntity(Cursor cursor, int offset) {
        // A null id column gives a null id, and a null text column gives a null historyString.
        return new HistoryData(
                cursor.isNull(offset) ? null : cursor.getLong(offset),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    public void readEntity(Cursor cursor, HistoryData entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setHistoryString(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(HistoryData entity, long rowId) {
        // Writes the database's row id into the entity, so the same object can later be updated or
        // deleted by its key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HistoryData entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(HistoryData entity) {
        // A null id means the entity has not been inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
