/*
 * Stores and reads TaskRecord objects in the Reparaturvereinbarung SQLite table through a
 * RoomDatabase. The constructor builds one insert, one update and one delete statement holder,
 * plus a statement that deletes every row, all tied to the same database. insert, update and
 * delete each open a transaction, hand the record to the matching holder and commit only if
 * nothing threw. findById runs a one-argument query, maps the first row column by column into a
 * new TaskRecord and returns null when no row matches. Each data method first checks that it is
 * not on the main thread, so callers must use a background thread.
 */
package de.zendalix.ade.Database.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.TaskRecord;

import java.util.Collections;
import java.util.List;

/**
 * Implements the DAO interface declared in DB_Reparaturvereinbarung_Database. The statement
 * holders below are created once per instance and reused on every call.
 */
public final class ReparaturvereinbarungDaoImpl implements DB_Reparaturvereinbarung_Database.ReparaturvereinbarungDao {
  /**
   * Database used for the thread check, the transactions and the query cursor. Every statement
   * holder below is also bound to it.
   */
  private final RoomDatabase __db;

  /**
   * Reusable INSERT for TaskRecord. Its bind order must match the column list in its SQL string.
   */
  private final EntityInsertionAdapter<TaskRecord> __insertionAdapterOfReparaturvereinbarung;

  /**
   * Reusable DELETE that matches on uid alone.
   */
  private final EntityDeletionOrUpdateAdapter<TaskRecord> __deletionAdapterOfReparaturvereinbarung;

  /**
   * Reusable full-row UPDATE that matches on uid.
   */
  private final EntityDeletionOrUpdateAdapter<TaskRecord> __updateAdapterOfReparaturvereinbarung;

  /**
   * Compiled once and shared. It deletes every row of the table.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * All SQL for this table is supplied here. Adding or renaming a column means editing these
   * strings, the matching bind methods and the cursor mapping in findById together.
   */
  public ReparaturvereinbarungDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReparaturvereinbarung = new EntityInsertionAdapter<TaskRecord>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns a uid of 0 into NULL: uid 0 inserts NULL and uid 7 inserts 7. If uid
        // is the table's integer primary key, a record whose uid was never set therefore gets its
        // key from SQLite. OR ABORT makes a constraint conflict, such as an existing uid, throw
        // instead of replacing the row.
        return "INSERT OR ABORT INTO `Reparaturvereinbarung` (`uid`,`AufNr`,`Datum`,`HalterName`,`HalterStrasse`,`HalterStrasseNr`,`HalterPlz`,`HalterOrt`,`HalterFahrzeug`,`HalterKennzeichen`,`HalterTelefonnummer`,`HalterEmail`,`Schadensbeschreibung`,`Vertragsbedingungen`,`StandortId`,`isValid`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, TaskRecord value) {
        // Placeholders are 1-based and follow the column order in the SQL above, from 1 for uid to
        // 16 for isValid.
        stmt.bindLong(1, value.getUid());
        // bindString rejects null, so each nullable String column takes an explicit bindNull
        // branch instead.
        if (value.getAufNr() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAufNr());
        }
        // Datum is a primitive long, so it is bound directly with no null case.
        stmt.bindLong(3, value.getDatum());
        if (value.getHalterName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getHalterName());
        }
        if (value.getHalterStrasse() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getHalterStrasse());
        }
        if (value.getHalterStrasseNr() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getHalterStrasseNr());
        }
        if (value.getHalterPlz() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getHalterPlz());
        }
        if (value.getHalterOrt() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getHalterOrt());
        }
        if (value.getHalterFahrzeug() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getHalterFahrzeug());
        }
        if (value.getHalterKennzeichen() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getHalterKennzeichen());
        }
        if (value.getHalterTelefonnummer() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getHalterTelefonnummer());
        }
        if (value.getHalterEmail() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getHalterEmail());
        }
        if (value.getSchadensbeschreibung() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSchadensbeschreibung());
        }
        // SQLite has no boolean type, so the flag is stored as 1 or 0.
        final int _tmp = value.isVertragsbedingungen() ? 1 : 0;
        stmt.bindLong(14, _tmp);
        if (value.getStandortId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getStandortId());
        }
        final int _tmp_1 = value.isValid() ? 1 : 0;
        stmt.bindLong(16, _tmp_1);
      }
    };
    // Only uid matters for deletion and the record's other fields are ignored. A uid with no
    // matching row deletes nothing and raises no error.
    this.__deletionAdapterOfReparaturvereinbarung = new EntityDeletionOrUpdateAdapter<TaskRecord>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `Reparaturvereinbarung` WHERE `uid` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, TaskRecord value) {
        stmt.bindLong(1, value.getUid());
      }
    };
    this.__updateAdapterOfReparaturvereinbarung = new EntityDeletionOrUpdateAdapter<TaskRecord>(__db) {
      @Override
      protected String createQuery() {
        // Every column is rewritten from the record, uid included. Because the WHERE clause uses
        // the same uid, the key itself never changes. OR ABORT throws on a constraint conflict.
        return "UPDATE OR ABORT `Reparaturvereinbarung` SET `uid` = ?,`AufNr` = ?,`Datum` = ?,`HalterName` = ?,`HalterStrasse` = ?,`HalterStrasseNr` = ?,`HalterPlz` = ?,`HalterOrt` = ?,`HalterFahrzeug` = ?,`HalterKennzeichen` = ?,`HalterTelefonnummer` = ?,`HalterEmail` = ?,`Schadensbeschreibung` = ?,`Vertragsbedingungen` = ?,`StandortId` = ?,`isValid` = ? WHERE `uid` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, TaskRecord value) {
        // Placeholders 1 to 16 bind exactly as in the insert adapter, so both bind methods must be
        // changed together.
        stmt.bindLong(1, value.getUid());
        if (value.getAufNr() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAufNr());
        }
        stmt.bindLong(3, value.getDatum());
        if (value.getHalterName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getHalterName());
        }
        if (value.getHalterStrasse() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getHalterStrasse());
        }
        if (value.getHalterStrasseNr() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getHalterStrasseNr());
        }
        if (value.getHalterPlz() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getHalterPlz());
        }
        if (value.getHalterOrt() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getHalterOrt());
        }
        if (value.getHalterFahrzeug() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getHalterFahrzeug());
        }
        if (value.getHalterKennzeichen() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getHalterKennzeichen());
        }
        if (value.getHalterTelefonnummer() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getHalterTelefonnummer());
        }
        if (value.getHalterEmail() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getHalterEmail());
        }
        if (value.getSchadensbeschreibung() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSchadensbeschreibung());
        }
        final int _tmp = value.isVertragsbedingungen() ? 1 : 0;
        stmt.bindLong(14, _tmp);
        if (value.getStandortId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getStandortId());
        }
        final int _tmp_1 = value.isValid() ? 1 : 0;
        stmt.bindLong(16, _tmp_1);
        // Placeholder 17 feeds WHERE uid, so the row is found by the record's current uid. If no
        // row matches, nothing changes and no exception is raised.
        stmt.bindLong(17, value.getUid());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Reparaturvereinbarung";
        return _query;
      }
    };
  }

  /**
   * Runs in its own transaction. If the insert throws, setTransactionSuccessful is skipped and
   * endTransaction rolls back.
   */
  @Override
  public void insert(final TaskRecord task) {
    // Room throws here when called on the main thread, unless the database was built to allow
    // main-thread queries.
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      __insertionAdapterOfReparaturvereinbarung.insert(task);
      // The transaction is marked successful only after the statement has run, so endTransaction
      // commits a completed insert.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Uses the same transaction pattern as insert. handle binds the record and executes the UPDATE,
   * and the count of changed rows it returns is discarded.
   */
  @Override
  public void update(final TaskRecord task) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      __updateAdapterOfReparaturvereinbarung.handle(task);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Uses the same transaction pattern. handle returns the count of deleted rows, which is
   * discarded, so callers cannot tell whether a row existed.
   */
  @Override
  public void delete(final TaskRecord task) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      __deletionAdapterOfReparaturvereinbarung.handle(task);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Looks up a record by the AufNr column, not by uid. Returns the first match, or null when there
   * is none.
   */
  @Override
  public TaskRecord findById(final String id) {
    // SQLite column names are case-insensitive, so aufnr matches the AufNr column. With LIMIT 1
    // and no ORDER BY, rows that share an AufNr return a single row, and which one is unspecified.
    final String _sql = "SELECT * FROM Reparaturvereinbarung WHERE aufnr= ? LIMIT 1";
    // Takes a pooled query object sized for one argument. The finally block below must release it
    // so the pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL. Since aufnr = NULL is never true in SQL, a null id always yields a
    // null result.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotMainThread();
    // The false argument requests no copy of the cursor, and null passes no cancellation signal.
    // The finally block closes the cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once by name, so the mapping does not depend on the column
      // order of SELECT *. A missing column throws IllegalArgumentException.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfAufNr = CursorUtil.getColumnIndexOrThrow(_cursor, "AufNr");
      final int _cursorIndexOfDatum = CursorUtil.getColumnIndexOrThrow(_cursor, "Datum");
      final int _cursorIndexOfHalterName = CursorUtil.getColumnIndexOrThrow(_cursor, "HalterName");
      final int _cursorIndexOfHalterStrasse = CursorUtil.getColumnIndexOrThrow(_cursor, "HalterStrasse");
      final int _cursorIndexOfHalterStrasseNr = CursorUtil.getColumnIndexOrThrow(_cursor, "HalterStrasseNr");
      final int _cursorIndexOfHalterPlz = CursorUtil.getColumnIndexOrThrow(_cursor, "HalterPlz");
      final int _cursorIndexOfHalterOrt = CursorUtil.getColumnIndexOrThrow(_cursor, "HalterOrt");
      final int _cursorIndexOfHalterFahrzeug = CursorUtil.getColumnIndexOrThrow(_cursor, "HalterFahrzeug");
      final int _cursorIndexOfHalterKennzeichen = CursorUtil.getColumnIndexOrThrow(_cursor, "HalterKennzeichen");
      final int _cursorIndexOfHalterTelefonnummer = CursorUtil.getColumnIndexOrThrow(_cursor, "HalterTelefonnummer");
      final int _cursorIndexOfHalterEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "HalterEmail");
      final int _cursorIndexOfSchadensbeschreibung = CursorUtil.getColumnIndexOrThrow(_cursor, "Schadensbeschreibung");
      final int _cursorIndexOfVertragsbedingungen = CursorUtil.getColumnIndexOrThrow(_cursor, "Vertragsbedingungen");
      final int _cursorIndexOfStandortId = CursorUtil.getColumnIndexOrThrow(_cursor, "StandortId");
      final int _cursorIndexOfIsValid = CursorUtil.getColumnIndexOrThrow(_cursor, "isValid");
      final TaskRecord _result;
      // moveToFirst returns false on an empty result, which leads to the null return below.
      if (_cursor.moveToFirst()) {
        _result = new TaskRecord();
        _result.setUid(_cursor.getInt(_cursorIndexOfUid));
        final String _tmpAufNr;
        // Each String column checks isNull first, so an SQL NULL becomes a Java null.
        if (_cursor.isNull(_cursorIndexOfAufNr)) {
          _tmpAufNr = null;
        } else {
          _tmpAufNr = _cursor.getString(_cursorIndexOfAufNr);
        }
        _result.setAufNr(_tmpAufNr);
        _result.setDatum(_cursor.getLong(_cursorIndexOfDatum));
        final String _tmpHalterName;
        if (_cursor.isNull(_cursorIndexOfHalterName)) {
          _tmpHalterName = null;
        } else {
          _tmpHalterName = _cursor.getString(_cursorIndexOfHalterName);
        }
        _result.setHalterName(_tmpHalterName);
        final String _tmpHalterStrasse;
        if (_cursor.isNull(_cursorIndexOfHalterStrasse)) {
          _tmpHalterStrasse = null;
        } else {
          _tmpHalterStrasse = _cursor.getString(_cursorIndexOfHalterStrasse);
        }
        _result.setHalterStrasse(_tmpHalterStrasse);
        final String _tmpHalterStrasseNr;
        if (_cursor.isNull(_cursorIndexOfHalterStrasseNr)) {
          _tmpHalterStrasseNr = null;
        } else {
          _tmpHalterStrasseNr = _cursor.getString(_cursorIndexOfHalterStrasseNr);
        }
        _result.setHalterStrasseNr(_tmpHalterStrasseNr);
        final String _tmpHalterPlz;
        if (_cursor.isNull(_cursorIndexOfHalterPlz)) {
          _tmpHalterPlz = null;
        } else {
          _tmpHalterPlz = _cursor.getString(_cursorIndexOfHalterPlz);
        }
        _result.setHalterPlz(_tmpHalterPlz);
        final String _tmpHalterOrt;
        if (_cursor.isNull(_cursorIndexOfHalterOrt)) {
          _tmpHalterOrt = null;
        } else {
          _tmpHalterOrt = _cursor.getString(_cursorIndexOfHalterOrt);
        }
        _result.setHalterOrt(_tmpHalterOrt);
        final String _tmpHalterFahrzeug;
        if (_cursor.isNull(_cursorIndexOfHalterFahrzeug)) {
          _tmpHalterFahrzeug = null;
        } else {
          _tmpHalterFahrzeug = _cursor.getString(_cursorIndexOfHalterFahrzeug);
        }
        _result.setHalterFahrzeug(_tmpHalterFahrzeug);
        final String _tmpHalterKennzeichen;
        if (_cursor.isNull(_cursorIndexOfHalterKennzeichen)) {
          _tmpHalterKennzeichen = null;
        } else {
          _tmpHalterKennzeichen = _cursor.getString(_cursorIndexOfHalterKennzeichen);
        }
        _result.setHalterKennzeichen(_tmpHalterKennzeichen);
        final String _tmpHalterTelefonnummer;
        if (_cursor.isNull(_cursorIndexOfHalterTelefonnummer)) {
          _tmpHalterTelefonnummer = null;
        } else {
          _tmpHalterTelefonnummer = _cursor.getString(_cursorIndexOfHalterTelefonnummer);
        }
        _result.setHalterTelefonnummer(_tmpHalterTelefonnummer);
        final String _tmpHalterEmail;
        if (_cursor.isNull(_cursorIndexOfHalterEmail)) {
          _tmpHalterEmail = null;
        } else {
          _tmpHalterEmail = _cursor.getString(_cursorIndexOfHalterEmail);
        }
        _result.setHalterEmail(_tmpHalterEmail);
        final String _tmpSchadensbeschreibung;
        if (_cursor.isNull(_cursorIndexOfSchadensbeschreibung)) {
          _tmpSchadensbeschreibung = null;
        } else {
          _tmpSchadensbeschreibung = _cursor.getString(_cursorIndexOfSchadensbeschreibung);
        }
        _result.setSchadensbeschreibung(_tmpSchadensbeschreibung);
        final int _tmpVertragsbedingungen;
        _tmpVertragsbedingungen = _cursor.getInt(_cursorIndexOfVertragsbedingungen);
        // Any non-zero integer maps to true, so a stored 1 and a stored 2 both read back as true.
        _result.setVertragsbedingungen(_tmpVertragsbedingungen != 0);
        final String _tmpStandortId;
        if (_cursor.isNull(_cursorIndexOfStandortId)) {
          _tmpStandortId = null;
        } else {
          _tmpStandortId = _cursor.getString(_cursorIndexOfStandortId);
        }
        _result.setStandortId(_tmpStandortId);
        final int _tmpIsValid;
        _tmpIsValid = _cursor.getInt(_cursorIndexOfIsValid);
        // Reads isValid the same way: 0 gives false and anything else gives true.
        _result.setValid(_tmpIsValid != 0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs even when the mapping throws. It closes the cursor first and then returns the query
      // object to its pool.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every column maps directly to String, long, int or boolean
   * without a type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
