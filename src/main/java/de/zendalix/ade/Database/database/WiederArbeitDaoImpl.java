/*
 * Maps RecurringJob objects to rows of the WiederArbeit table with Room adapters. insert adds one
 * row inside a transaction, deleteAll empties the table through a shared statement, and getAll
 * reads every row into a new list of fresh objects. The adapters bind the six columns uid, Id,
 * Name, StandortId, StandortName and Produktiv in that order, with null strings as SQL NULL and
 * Produktiv as 1 or 0. getAll reverses the same mapping by looking up columns by name.
 */
package de.zendalix.ade.Database.database;

import android.database.Cursor;

import app.model.RecurringJob;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Each bind casts its Object entity to RecurringJob, so an object of another type fails with a
 * ClassCastException when the statement is bound.
 */
@SuppressWarnings("unchecked")
public final class WiederArbeitDaoImpl implements DB_Arbeitszeit_Database.WiederArbeitDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter __insertionAdapterOfWiederArbeit;

    private final EntityDeletionOrUpdateAdapter __updateAdapterOfWiederArbeit;

    private final SharedSQLiteStatement __preparedStmtOfClearAll;

    /**
     * Only creates the statement objects on the given database; nothing runs until a DAO method is
     * called.
     */
    public WiederArbeitDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfWiederArbeit = new EntityInsertionAdapter(__db) {
            @Override
            protected String createQuery() {
                // nullif(?, 0) stores a uid of 0 as NULL, which lets SQLite pick the key when uid
                // is an INTEGER PRIMARY KEY. OR ABORT throws on a constraint conflict.
                return "INSERT OR ABORT INTO `WiederArbeit` (`uid`,`Id`,`Name`,`StandortId`,`StandortName`,`Produktiv`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, Object entity) {
                final RecurringJob value = (RecurringJob) entity;
                stmt.bindLong(1, value.getUid());
                if (value.getId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getId());
                }
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                if (value.getStandortId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getStandortId());
                }
                if (value.getStandortName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getStandortName());
                }
                // Produktiv is stored as 1 for true and 0 for false.
                final int _tmp = value.isProduktiv() ? 1 : 0;
                stmt.bindLong(6, _tmp);
            }
        };
        this.__updateAdapterOfWiederArbeit = new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            protected String createQuery() {
                // Writes all six columns of the row whose uid matches. uid is bound twice, as the
                // new value and as the key, so it never changes.
                return "UPDATE OR ABORT `WiederArbeit` SET `uid` = ?,`Id` = ?,`Name` = ?,`StandortId` = ?,`StandortName` = ?,`Produktiv` = ? WHERE `uid` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, Object entity) {
                final RecurringJob value = (RecurringJob) entity;
                stmt.bindLong(1, value.getUid());
                if (value.getId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getId());
                }
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                if (value.getStandortId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getStandortId());
                }
                if (value.getStandortName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getStandortName());
                }
                final int _tmp = value.isProduktiv() ? 1 : 0;
                stmt.bindLong(6, _tmp);
                stmt.bindLong(7, value.getUid());
            }
        };
        this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM WiederArbeit";
                return _query;
            }
        };
    }

    @Override
    public void insert(final RecurringJob wiederArbeit) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // An OR ABORT conflict throws here and skips setTransactionSuccessful, so
            // endTransaction rolls the insert back.
            this.__insertionAdapterOfWiederArbeit.insert(wiederArbeit);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction and released in the outer
        // finally, so it goes back even when beginTransaction or the delete throws.
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfClearAll.acquire();
        try {
            this.__db.beginTransaction();
            try {
                // Removes every row. The count it returns is dropped, and an already empty table
                // is not an error.
                _stmt.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfClearAll.release(_stmt);
        }
    }

    @Override
    public List getAll() {
        // There is no WHERE and no ORDER BY, so every row is returned in whatever order SQLite
        // yields.
        final String _sql = "SELECT * FROM WiederArbeit";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
            final int _cursorIndexOfStandortId = CursorUtil.getColumnIndexOrThrow(_cursor, "StandortId");
            final int _cursorIndexOfStandortName = CursorUtil.getColumnIndexOrThrow(_cursor, "StandortName");
            final int _cursorIndexOfProduktiv = CursorUtil.getColumnIndexOrThrow(_cursor, "Produktiv");
            // Sized to the row count up front; an empty table gives an empty list, never null.
            final List<RecurringJob> _result = new ArrayList<RecurringJob>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final RecurringJob _item;
                _item = new RecurringJob();
                _item.setUid(_cursor.getInt(_cursorIndexOfUid));
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _item.setId(null);
                } else {
                    _item.setId(_cursor.getString(_cursorIndexOfId));
                }
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _item.setName(null);
                } else {
                    _item.setName(_cursor.getString(_cursorIndexOfName));
                }
                if (_cursor.isNull(_cursorIndexOfStandortId)) {
                    _item.setStandortId(null);
                } else {
                    _item.setStandortId(_cursor.getString(_cursorIndexOfStandortId));
                }
                if (_cursor.isNull(_cursorIndexOfStandortName)) {
                    _item.setStandortName(null);
                } else {
                    _item.setStandortName(_cursor.getString(_cursorIndexOfStandortName));
                }
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfProduktiv);
                // Any nonzero Produktiv value reads as true, so the 1 written by insert comes back
                // as true and the 0 as false.
                _item.setProduktiv(_tmp != 0);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query released here even if a column lookup throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the shared immutable empty list, which rejects additions with an
     * UnsupportedOperationException.
     */
    public static List getEmptyList() {
        return Collections.emptyList();
    }
}
