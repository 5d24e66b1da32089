/*
 * Gives a greenDAO AbstractDao for any table whose Long key is column 0. Subclasses supply only
 * entity creation, the id accessors, an ordered array of column values and a reader for the
 * columns after the key. Reading puts the key at offset and the other columns at offset + 1
 * onward, and writing binds the values array to statement parameters 1..n. After an insert, the
 * new row id is written back into the entity.
 */
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * A DAO of a table with a Long primary key (column 0) and further columns, in the order of the
 * subclass's Properties.
 */
public abstract class RowDao<T> extends AbstractDao<T, Long> {

    protected RowDao(DaoConfig config) {
        super(config);
    }

    /** Creates table (id, columns) when it is missing; columns is the SQL after the key. */
    static void createTable(Database db, String table, String idColumn, String columns) {
        // IF NOT EXISTS makes repeated calls harmless. AUTOINCREMENT lets SQLite pick the key when
        // the inserted key is NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS \"" + table + "\" (\"" + idColumn + "\" INTEGER PRIMARY KEY AUTOINCREMENT, " + columns + ")");
    }

    protected abstract T newEntity();

    protected abstract Long idOf(T entity);

    protected abstract void setId(T entity, Long id);

    /** The values of all columns, the key first. */
    protected abstract Object[] valuesOf(T entity);

    /** Fills the entity from the row's columns after the key (offset + 1 on). */
    protected abstract void readColumns(Cursor cursor, T entity, int offset);

    @Override
    protected T readEntity(Cursor cursor, int offset) {
        T entity = newEntity();
        // Reuses the filling overload so that both read paths set the key and the columns the same
        // way.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        // A NULL key column reads as a null id, not 0.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected void readEntity(Cursor cursor, T entity, int offset) {
        setId(entity, readKey(cursor, offset));
        readColumns(cursor, entity, offset);
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, T entity) {
        // Clearing first means any null element, left unbound below, is written as SQL NULL
        // instead of a value left over from a previous entity. A null id therefore lets SQLite
        // assign the key.
        stmt.clearBindings();
        Object[] values = valuesOf(entity);
        // SQLite parameters start at 1, so element i goes to parameter i + 1. For example, values
        // {null, 5, "hi", true} bind 2=5, 3="hi" and 4=1, and leave 1 NULL.
        for (int i = 0; i < values.length; i++) {
            if (values[i] instanceof String) {
                stmt.bindString(i + 1, (String) values[i]);
            } else if (values[i] instanceof Boolean) {
                stmt.bindLong(i + 1, (Boolean) values[i] ? 1 : 0);
            } else if (values[i] != null) {
                // Any non-null value that is not a String or Boolean must be a Number, and it is
                // stored as a long.
                stmt.bindLong(i + 1, ((Number) values[i]).longValue());
            }
        }
    }

    /**
     * Does the same binding as the DatabaseStatement overload, but for the platform
     * SQLiteStatement. A change to one of the two must be made in both.
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, T entity) {
        stmt.clearBindings();
        Object[] values = valuesOf(entity);
        for (int i = 0; i < values.length; i++) {
            if (values[i] instanceof String) {
                stmt.bindString(i + 1, (String) values[i]);
            } else if (values[i] instanceof Boolean) {
                stmt.bindLong(i + 1, (Boolean) values[i] ? 1 : 0);
            } else if (values[i] != null) {
                stmt.bindLong(i + 1, ((Number) values[i]).longValue());
            }
        }
    }

    @Override
    protected Long updateKeyAfterInsert(T entity, long rowId) {
        // Writes the row id given by the insert into the entity, so it counts as having a key
        // afterwards.
        setId(entity, rowId);
        return rowId;
    }

    @Override
    protected Long getKey(T entity) {
        // A null entity gives a null key.
        return entity == null ? null : idOf(entity);
    }

    @Override
    protected boolean hasKey(T entity) {
        // An entity counts as keyed only when its id is not null. A key of 0 still counts.
        return idOf(entity) != null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
