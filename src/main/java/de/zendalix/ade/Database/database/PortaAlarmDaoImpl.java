/*
 * Stores, changes, removes and reads ReportRecord objects in the `PortaAlarm` table, mapping ten
 * columns to and from the record's getters and setters. The constructor prepares five statement
 * helpers on one RoomDatabase: an insert adapter, delete and update adapters that match by uid,
 * and two reusable DELETE statements, one for all rows and one filtered by Aid. Each write method
 * runs its single statement in its own transaction. insert() returns the row id of the new row.
 * getAll() maps every row into a new ReportRecord and releases its cursor and pooled query on
 * every path.
 */
package de.zendalix.ade.Database.database;

import android.database.Cursor;

import app.model.ReportRecord;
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class PortaAlarmDaoImpl implements DB_PortaAlarm_Database.PortaAlarmDao {
  private final RoomDatabase __db;

  // Compiles the INSERT once for this database and binds all ten fields; only insert() uses it.
  private final EntityInsertionAdapter<ReportRecord> __insertionAdapterOfPortaAlarm;

  // Matches rows by uid alone; every other field of the passed record is ignored.
  private final EntityDeletionOrUpdateAdapter<ReportRecord> __deletionAdapterOfPortaAlarm;

  private final EntityDeletionOrUpdateAdapter<ReportRecord> __updateAdapterOfPortaAlarm;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Reusable DELETE with one placeholder, which deleteByAid() binds afresh on each call before
  // running it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByAid;

  public PortaAlarmDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPortaAlarm = new EntityInsertionAdapter<ReportRecord>(__db) {
      @Override
      protected String createQuery() {
        // nullif turns a bound uid of 0 into NULL, so a new record with uid 0 is stored without
        // naming a key, while uid 12 is bound and stored as 12. An OR ABORT conflict throws and
        // undoes the statement.
        return "INSERT OR ABORT INTO `PortaAlarm` (`uid`,`Aid`,`PartnerNr`,`Auftragsgrund`,`FahrzeugHersteller`,`FahrzeugKennzeichen`,`Einsatzort`,`Abladeort`,`Prio`,`Termin`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ReportRecord value) {
        stmt.bindLong(1, value.getUid());
        if (value.getAid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAid());
        }
        if (value.getPartnerNr() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPartnerNr());
        }
        if (value.getAuftragsgrund() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAuftragsgrund());
        }
        if (value.getFahrzeugHersteller() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFahrzeugHersteller());
        }
        if (value.getFahrzeugKennzeichen() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFahrzeugKennzeichen());
        }
        if (value.getEinsatzort() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEinsatzort());
        }
        if (value.getAbladeort() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAbladeort());
        }
        // Prio and Termin come from primitive getters, so they are never bound as NULL and need no
        // null check, unlike the string fields above.
        stmt.bindLong(9, value.getPrio());
        stmt.bindLong(10, value.getTermin());
      }
    };
    this.__deletionAdapterOfPortaAlarm = new EntityDeletionOrUpdateAdapter<ReportRecord>(__db) {
      @Override
      protected String createQuery() {
        // Only uid identifies the row; a record whose uid matches nothing deletes nothing and
        // raises no error.
        return "DELETE FROM `PortaAlarm` WHERE `uid` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ReportRecord value) {
        stmt.bindLong(1, value.getUid());
      }
    };
    this.__updateAdapterOfPortaAlarm = new EntityDeletionOrUpdateAdapter<ReportRecord>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `PortaAlarm` SET `uid` = ?,`Aid` = ?,`PartnerNr` = ?,`Auftragsgrund` = ?,`FahrzeugHersteller` = ?,`FahrzeugKennzeichen` = ?,`Einsatzort` = ?,`Abladeort` = ?,`Prio` = ?,`Termin` = ? WHERE `uid` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ReportRecord value) {
        stmt.bindLong(1, value.getUid());
        if (value.getAid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAid());
        }
        if (value.getPartnerNr() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPartnerNr());
        }
        if (value.getAuftragsgrund() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAuftragsgrund());
        }
        if (value.getFahrzeugHersteller() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFahrzeugHersteller());
        }
        if (value.getFahrzeugKennzeichen() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFahrzeugKennzeichen());
        }
        if (value.getEinsatzort() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEinsatzort());
        }
        if (value.getAbladeort() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAbladeort());
        }
        stmt.bindLong(9, value.getPrio());
        stmt.bindLong(10, value.getTermin());
        // Slot 11 is the WHERE key and repeats the uid from slot 1, so the update leaves the key
        // itself unchanged.
        stmt.bindLong(11, value.getUid());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PortaAlarm";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByAid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Lower-case `aid` names the same column as `Aid` in the insert, because SQLite matches
        // column names without regard to case.
        final String _query = "DELETE FROM PortaAlarm WHERE aid = ?";
        return _query;
      }
    };
  }

  // Returns the row id SQLite reports for the inserted row; a constraint conflict throws instead,
  // and the transaction is rolled back.
  @Override
  public long insert(final ReportRecord portaAlarm) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The result is held in a local so it is returned only after setTransactionSuccessful() completes. If it throws,
      // nothing is returned and endTransaction() still runs.
      final long _result = __insertionAdapterOfPortaAlarm.insertAndReturnId(portaAlarm);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ReportRecord portaAlarm) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle() reports how many rows were removed, but the count is dropped, so the caller
      // cannot tell whether the record existed.
      __deletionAdapterOfPortaAlarm.handle(portaAlarm);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ReportRecord portaAlarm) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As in delete(), the changed-row count is dropped, so an unmatched uid updates nothing
      // without an error.
      __updateAdapterOfPortaAlarm.handle(portaAlarm);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is borrowed before the transaction opens and returned in the outer finally,
    // even if the delete, the commit or endTransaction() throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // With no WHERE clause this removes every row; it is rolled back if the transaction is not
        // marked successful.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteByAid(final String aid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByAid.acquire();
    int _argIndex = 1;
    // A null aid is bound as NULL; `aid = NULL` is never true in SQL, so such a call removes no
    // rows.
    if (aid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, aid);
    }
    try {
      __db.beginTransaction();
      try {
        // Removes every row sharing this Aid at once; nothing here makes Aid unique, so zero, one
        // or many rows can go.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByAid.release(_stmt);
    }
  }

  // No ORDER BY, so rows come back in whatever order SQLite returns them; an empty table yields an
  // empty list, never null.
  @Override
  public List<ReportRecord> getAll() {
    final String _sql = "SELECT * FROM PortaAlarm";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and with no cancellation signal; the pooled query
    // stays borrowed until the finally below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before the loop; a missing column makes
      // getColumnIndexOrThrow throw before any record is built.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfAid = CursorUtil.getColumnIndexOrThrow(_cursor, "Aid");
      final int _cursorIndexOfPartnerNr = CursorUtil.getColumnIndexOrThrow(_cursor, "PartnerNr");
      final int _cursorIndexOfAuftragsgrund = CursorUtil.getColumnIndexOrThrow(_cursor, "Auftragsgrund");
      final int _cursorIndexOfFahrzeugHersteller = CursorUtil.getColumnIndexOrThrow(_cursor, "FahrzeugHersteller");
      final int _cursorIndexOfFahrzeugKennzeichen = CursorUtil.getColumnIndexOrThrow(_cursor, "FahrzeugKennzeichen");
      final int _cursorIndexOfEinsatzort = CursorUtil.getColumnIndexOrThrow(_cursor, "Einsatzort");
      final int _cursorIndexOfAbladeort = CursorUtil.getColumnIndexOrThrow(_cursor, "Abladeort");
      final int _cursorIndexOfPrio = CursorUtil.getColumnIndexOrThrow(_cursor, "Prio");
      final int _cursorIndexOfTermin = CursorUtil.getColumnIndexOrThrow(_cursor, "Termin");
      // getCount() only sets the starting capacity of the list.
      final List<ReportRecord> _result = new ArrayList<ReportRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReportRecord _item;
        _item = new ReportRecord();
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpAid;
        // isNull is checked first because Cursor leaves getString's result for a NULL column up to
        // the implementation; this way NULL becomes Java null.
        if (_cursor.isNull(_cursorIndexOfAid)) {
          _tmpAid = null;
        } else {
          _tmpAid = _cursor.getString(_cursorIndexOfAid);
        }
        _item.setAid(_tmpAid);
        final String _tmpPartnerNr;
        if (_cursor.isNull(_cursorIndexOfPartnerNr)) {
          _tmpPartnerNr = null;
        } else {
          _tmpPartnerNr = _cursor.getString(_cursorIndexOfPartnerNr);
        }
        _item.setPartnerNr(_tmpPartnerNr);
        final String _tmpAuftragsgrund;
        if (_cursor.isNull(_cursorIndexOfAuftragsgrund)) {
          _tmpAuftragsgrund = null;
        } else {
          _tmpAuftragsgrund = _cursor.getString(_cursorIndexOfAuftragsgrund);
        }
        _item.setAuftragsgrund(_tmpAuftragsgrund);
        final String _tmpFahrzeugHersteller;
        if (_cursor.isNull(_cursorIndexOfFahrzeugHersteller)) {
          _tmpFahrzeugHersteller = null;
        } else {
          _tmpFahrzeugHersteller = _cursor.getString(_cursorIndexOfFahrzeugHersteller);
        }
        _item.setFahrzeugHersteller(_tmpFahrzeugHersteller);
        final String _tmpFahrzeugKennzeichen;
        if (_cursor.isNull(_cursorIndexOfFahrzeugKennzeichen)) {
          _tmpFahrzeugKennzeichen = null;
        } else {
          _tmpFahrzeugKennzeichen = _cursor.getString(_cursorIndexOfFahrzeugKennzeichen);
        }
        _item.setFahrzeugKennzeichen(_tmpFahrzeugKennzeichen);
        final String _tmpEinsatzort;
        if (_cursor.isNull(_cursorIndexOfEinsatzort)) {
          _tmpEinsatzort = null;
        } else {
          _tmpEinsatzort = _cursor.getString(_cursorIndexOfEinsatzort);
        }
        _item.setEinsatzort(_tmpEinsatzort);
        final String _tmpAbladeort;
        if (_cursor.isNull(_cursorIndexOfAbladeort)) {
          _tmpAbladeort = null;
        } else {
          _tmpAbladeort = _cursor.getString(_cursorIndexOfAbladeort);
        }
        _item.setAbladeort(_tmpAbladeort);
        final int _tmpPrio;
        // Prio is read as int and Termin as long to match their setters; neither has an isNull
        // check, unlike the string fields.
        _tmpPrio = _cursor.getInt(_cursorIndexOfPrio);
        _item.setPrio(_tmpPrio);
        final long _tmpTermin;
        _tmpTermin = _cursor.getLong(_cursorIndexOfTermin);
        _item.setTermin(_tmpTermin);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor, then returns the query to the pool; both run even if mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  // This DAO needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    // Collections.emptyList() is immutable, so callers cannot add to the returned list.
    return Collections.emptyList();
  }
}
