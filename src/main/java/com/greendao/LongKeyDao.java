/*
 * Base for GreenDAO DAOs whose table has an INTEGER _id primary key in column 0 and one nullable
 * INTEGER reference in column 1. Subclasses give an entity factory plus getters and setters for
 * the id and the reference. This class turns those into GreenDAO's cursor reading, statement
 * binding and key updates after insert.
 */
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * A DAO of a table with a Long primary key (column 0) and one Long reference (column 1).
 */
public abstract class LongKeyDao<T> extends AbstractDao<T, Long> {

    protected LongKeyDao(DaoConfig config) {
        super(config);
    }

    /** Creates table (id, column) when it is missing. */
    static void createTable(Database db, String table, String column) {
        // IF NOT EXISTS makes a call on an existing table do nothing. For ImageEntityDao this runs
        // CREATE TABLE IF NOT EXISTS "image" ("_id" INTEGER PRIMARY KEY AUTOINCREMENT, "pid"
        // INTEGER).
        db.execSQL("CREATE TABLE IF NOT EXISTS \"" + table + "\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT, \"" + column + "\" INTEGER)");
    }

    protected abstract T newEntity();

    protected abstract Long idOf(T entity);

    protected abstract void setId(T entity, Long id);

    protected abstract Long refOf(T entity);

    protected abstract void setRef(T entity, Long ref);

    @Override
    protected T readEntity(Cursor cursor, int offset) {
        T entity = newEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected void readEntity(Cursor cursor, T entity, int offset) {
        // A NULL column becomes a null Long rather than 0, for both the id and the reference.
        setId(entity, cursor.isNull(offset) ? null : cursor.getLong(offset));
        setRef(entity, cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, T entity) {
        // Bindings are cleared first, so a null id or reference leaves its slot unbound, which
        // SQLite reads as NULL. A NULL _id on insert lets AUTOINCREMENT pick the key.
        stmt.clearBindings();
        if (idOf(entity) != null) {
            stmt.bindLong(1, idOf(entity));
        }
        if (refOf(entity) != null) {
            stmt.bindLong(2, refOf(entity));
        }
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, T entity) {
        stmt.clearBindings();
        if (idOf(entity) != null) {
            stmt.bindLong(1, idOf(entity));
        }
        if (refOf(entity) != null) {
            stmt.bindLong(2, refOf(entity));
        }
    }

    @Override
    protected Long updateKeyAfterInsert(T entity, long rowId) {
        // The new row id is written back into the entity, so later updates and deletes find its
        // row.
        setId(entity, rowId);
        return rowId;
    }

    @Override
    protected Long getKey(T entity) {
        return entity == null ? null : idOf(entity);
    }

    @Override
    protected boolean hasKey(T entity) {
        // An entity counts as stored when its id is non-null. getKey above also accepts a null
        // entity and returns null for it.
        return idOf(entity) != null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
