/*
 * Stores and reads location data in three SQLite tables, Standort, StandortVorschlag and
 * Stellplatz, as AddressRecord, SyncRecord and PreferenceRecord objects, using Room's adapter and
 * statement classes. The constructor builds every insert, delete-by-key and delete-all statement
 * once against the given RoomDatabase, and the DAO methods reuse them. Each write runs in its own
 * transaction, which commits only if execution returns normally. Each read acquires a pooled
 * RoomSQLiteQuery, runs it through DBUtil, copies every cursor row column by column into a new
 * object, and closes the cursor and releases the query in a finally block. Between calls the only
 * shared state is the database handle and these reusable statements.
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

import app.model.AddressRecord;
import app.model.PreferenceRecord;
import app.model.SyncRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements the StandortDao interface. Every statement it holds is bound to the single database
 * passed to the constructor, so an instance is usable only as long as that database is open.
 */
public final class StandortDaoImpl implements DB_Standort_Database.StandortDao {
  /**
   * Database that every statement is compiled against and that every transaction below begins and
   * ends on.
   */
  private final RoomDatabase db;

  /**
   * Inserts one AddressRecord into Standort. As a Room shared statement it is compiled on first
   * acquire and then reused by later inserts.
   */
  private final EntityInsertionAdapter __insertionAdapterOfStandort;

  /**
   * Inserts one SyncRecord into StandortVorschlag using the nine-column statement built in the
   * constructor.
   */
  private final EntityInsertionAdapter __insertionAdapterOfStandortVorschlag;

  /**
   * Inserts one PreferenceRecord into Stellplatz. It is also the statement that update() runs.
   */
  private final EntityInsertionAdapter __insertionAdapterOfStellplatz;

  /**
   * Deletes a Standort row by matching uid. Only the uid of the passed record is bound, so its
   * other fields play no part.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfStandort;

  /**
   * Deletes a StandortVorschlag row by matching uid. Like the Standort variant, it binds nothing
   * but the uid.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfStandortVorschlag;

  /**
   * Reusable statement that empties Standort; clear() acquires and releases it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllStandort;

  /**
   * Reusable statement that empties StandortVorschlag without any condition.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllVorschlag;

  /**
   * Reusable statement with one placeholder for Typ. A NULL bound there matches no row, because
   * comparing with NULL in SQL is never true.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteVorschlagByTyp;

  /**
   * Reusable statement that empties Stellplatz; deleteAll() acquires and releases it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllStellplatz;

  /**
   * Only builds the adapter and statement objects. No SQL is compiled or run here, because each
   * createQuery is called only when its statement is first acquired.
   */
  public StandortDaoImpl(final RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfStandort = new EntityInsertionAdapter<AddressRecord>(__db) {
      // nullif(?, 0): a uid of 0 lets SQLite assign the key
      @Override
      protected String createQuery() {
        // INSERT OR ABORT makes a constraint conflict, such as a nonzero uid that already exists,
        // throw instead of replacing the stored row. The 14 placeholders must stay in the same
        // order as the column list and the bind indices below.
        return "INSERT OR ABORT INTO `Standort` (`uid`,`StandortId`,`StandortName`,`StandortNr`,`KasseName`,`KasseNr`,`Firma1`,`Firma2`,`Plz`,`Ort`,`Str`,`Lat`,`Lon`,`ADACPartnerNr`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, AddressRecord value) {
        // The uid is always bound as a number. Only the value 0 is turned into NULL by nullif, so
        // any other uid is written exactly as given.
        stmt.bindLong(1, value.getUid());
        // Each nullable string is bound explicitly as NULL, because Android's bindString rejects a
        // null argument. The same pattern repeats for every text column.
        if (value.getStandortId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStandortId());
        }
        if (value.getStandortName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStandortName());
        }
        if (value.getStandortNr() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStandortNr());
        }
        if (value.getKasseName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getKasseName());
        }
        if (value.getKasseNr() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getKasseNr());
        }
        if (value.getFirma1() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFirma1());
        }
        if (value.getFirma2() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFirma2());
        }
        if (value.getPlz() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPlz());
        }
        if (value.getOrt() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getOrt());
        }
        if (value.getStr() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getStr());
        }
        if (value.getLat() == null) {
          stmt.bindNull(12);
        } else {
          // Latitude and longitude are stored as text, not numbers, so SQL comparisons on them
          // would compare strings.
          stmt.bindString(12, value.getLat());
        }
        if (value.getLon() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLon());
        }
        // ADACPartnerNr may be stored as NULL here. findAllLocations later leaves out exactly
        // those rows.
        if (value.getAdacPartnerNr() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAdacPartnerNr());
        }
      }
    };
    // The StandortVorschlag insert uses nine placeholders in column order, and, as with Standort,
    // a uid of 0 leads to a new key.
    this.__insertionAdapterOfStandortVorschlag = new EntityInsertionAdapter<SyncRecord>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR ABORT INTO `StandortVorschlag` (`uid`,`Latitude`,`Longitude`,`DatumZeit`,`Str`,`StrNr`,`Ort`,`Plz`,`Typ`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SyncRecord value) {
        // The uid goes through the same nullif(?, 0) in the query, so 0 means a new key and any
        // other value is written as given.
        stmt.bindLong(1, value.getUid());
        if (value.getLatitude() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLongitude());
        }
        // DatumZeit is bound without a null check as a long. A value of 0 is stored as 0, because
        // nullif applies only to the uid placeholder.
        stmt.bindLong(4, value.getDatumZeit());
        if (value.getStr() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStr());
        }
        if (value.getStrNr() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStrNr());
        }
        if (value.getOrt() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOrt());
        }
        if (value.getPlz() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPlz());
        }
        // Typ is the column that the delete-by-Typ statement compares against, so a record stored
        // with a null Typ can never be removed through that statement.
        if (value.getTyp() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTyp());
        }
      }
    };
    // The Stellplatz insert has six columns. Standard is the only non-text column besides uid.
    this.__insertionAdapterOfStellplatz = new EntityInsertionAdapter<PreferenceRecord>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR ABORT INTO `Stellplatz` (`uid`,`StellplatzId`,`StellplatzName`,`StandortId`,`StandortName`,`Standard`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, PreferenceRecord value) {
        stmt.bindLong(1, value.getUid());
        if (value.getStellplatzId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStellplatzId());
        }
        if (value.getStellplatzName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStellplatzName());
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
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0. findByName reverses
        // this mapping.
        _tmp = value.isStandard() ? 1 : 0;
        stmt.bindLong(6, _tmp);
      }
    };
    // Deletes by uid alone. A record whose uid is not in the table deletes nothing, and no error
    // is raised.
    this.__deletionAdapterOfStandort = new EntityDeletionOrUpdateAdapter<AddressRecord>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `Standort` WHERE `uid` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, AddressRecord value) {
        stmt.bindLong(1, value.getUid());
      }
    };
    // Same uid-only delete, for StandortVorschlag rows.
    this.__deletionAdapterOfStandortVorschlag = new EntityDeletionOrUpdateAdapter<SyncRecord>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `StandortVorschlag` WHERE `uid` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SyncRecord value) {
        stmt.bindLong(1, value.getUid());
      }
    };
    // With no WHERE clause, every Standort row is removed in one statement.
    this.__preparedStmtOfDeleteAllStandort = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Standort";
        return _query;
      }
    };
    // Removes every StandortVorschlag row, whatever its Typ.
    this.__preparedStmtOfDeleteAllVorschlag = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM StandortVorschlag";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteVorschlagByTyp = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single parameter is bound per call, and the statement is returned to the shared pool
        // afterwards.
        final String _query = "DELETE FROM StandortVorschlag WHERE Typ =?";
        return _query;
      }
    };
    // Removes every Stellplatz row. It leaves the Standort rows that share a StandortId in place.
    this.__preparedStmtOfDeleteAllStellplatz = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Stellplatz";
        return _query;
      }
    };
  }

  /**
   * Inserts one Standort row inside its own transaction, so a failed insert leaves the table
   * unchanged.
   */
  @Override
  public void insert(final AddressRecord values) {
    // Room throws here if the call happens inside a suspending transaction, because this method
    // blocks the calling thread.
    db.assertNotSuspendingTransaction();
    // The transaction begins before the insert, so a constraint failure ends in a rollback rather
    // than a partial write.
    db.beginTransaction();
    try {
      __insertionAdapterOfStandort.insert(values);
      // This is reached only if the insert did not throw. endTransaction then commits. Without
      // this call, endTransaction rolls back.
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Despite its name, this runs the Stellplatz INSERT OR ABORT. It adds a new row and never
   * changes an existing one. A nonzero uid that is already present makes it throw and roll back.
   */
  @Override
  public void update(final PreferenceRecord values) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The insertion adapter acquires its statement, binds the six values, executes, and releases
      // the statement itself.
      __insertionAdapterOfStellplatz.insert(values);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Empties Standort in one transaction. The prepared statement is acquired first and released
   * last, even if the delete throws.
   */
  @Override
  public void clear() {
    db.assertNotSuspendingTransaction();
    // Acquired outside the transaction so that the outer finally can always return it for reuse.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllStandort.acquire();
    try {
      db.beginTransaction();
      try {
        // The returned count of deleted rows is ignored. An already empty table is not an error.
        _stmt.executeUpdateDelete();
        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    } finally {
      // The release comes after endTransaction, so the statement stays held until the commit or
      // rollback has finished.
      __preparedStmtOfDeleteAllStandort.release(_stmt);
    }
  }

  /**
   * Clears only Stellplatz. Standort and StandortVorschlag are left untouched.
   */
  @Override
  public void deleteAll() {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllStellplatz.acquire();
    try {
      db.beginTransaction();
      try {
        // Deletes every Stellplatz row. The row count is discarded, as in clear().
        _stmt.executeUpdateDelete();
        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllStellplatz.release(_stmt);
    }
  }

  /**
   * Returns the Standort rows whose ADACPartnerNr is not NULL. NULL is the only value this filter
   * excludes.
   */
  @Override
  public List<AddressRecord> findAllLocations() {
    final String _sql = "SELECT * FROM Standort WHERE ADACPartnerNr IS NOT NULL";
    // The query has no arguments. The pooled query object goes back to Room's pool in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    // Passing false means the cursor is not copied into memory first. The rows are read straight
    // from the database, so the cursor must be closed.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column indices are looked up by name once, before the loop. A missing column makes
      // getColumnIndexOrThrow throw before any row is read.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfStandortId = CursorUtil.getColumnIndexOrThrow(_cursor, "StandortId");
      final int _cursorIndexOfStandortName = CursorUtil.getColumnIndexOrThrow(_cursor, "StandortName");
      final int _cursorIndexOfStandortNr = CursorUtil.getColumnIndexOrThrow(_cursor, "StandortNr");
      final int _cursorIndexOfKasseName = CursorUtil.getColumnIndexOrThrow(_cursor, "KasseName");
      final int _cursorIndexOfKasseNr = CursorUtil.getColumnIndexOrThrow(_cursor, "KasseNr");
      final int _cursorIndexOfFirma1 = CursorUtil.getColumnIndexOrThrow(_cursor, "Firma1");
      final int _cursorIndexOfFirma2 = CursorUtil.getColumnIndexOrThrow(_cursor, "Firma2");
      final int _cursorIndexOfPlz = CursorUtil.getColumnIndexOrThrow(_cursor, "Plz");
      final int _cursorIndexOfOrt = CursorUtil.getColumnIndexOrThrow(_cursor, "Ort");
      final int _cursorIndexOfStr = CursorUtil.getColumnIndexOrThrow(_cursor, "Str");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "Lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "Lon");
      final int _cursorIndexOfAdacPartnerNr = CursorUtil.getColumnIndexOrThrow(_cursor, "ADACPartnerNr");
      // The list capacity equals the number of rows. With no matching rows, the loop does not run
      // and an empty list is returned, never null.
      final List<AddressRecord> _result = new ArrayList<AddressRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AddressRecord _item;
        _item = new AddressRecord();
        // The uid is read as an int and assigned to the same field that the insert binds.
        _item.setUid(_cursor.getInt(_cursorIndexOfUid));
        final String _tmpStandortId;
        // The isNull check keeps SQL NULL as a Java null instead of whatever getString would
        // return. Every text column below repeats it.
        if (_cursor.isNull(_cursorIndexOfStandortId)) {
          _tmpStandortId = null;
        } else {
          _tmpStandortId = _cursor.getString(_cursorIndexOfStandortId);
        }
        _item.setStandortId(_tmpStandortId);
        final String _tmpStandortName;
        if (_cursor.isNull(_cursorIndexOfStandortName)) {
          _tmpStandortName = null;
        } else {
          _tmpStandortName = _cursor.getString(_cursorIndexOfStandortName);
        }
        _item.setStandortName(_tmpStandortName);
        final String _tmpStandortNr;
        if (_cursor.isNull(_cursorIndexOfStandortNr)) {
          _tmpStandortNr = null;
        } else {
          _tmpStandortNr = _cursor.getString(_cursorIndexOfStandortNr);
        }
        _item.setStandortNr(_tmpStandortNr);
        final String _tmpKasseName;
        if (_cursor.isNull(_cursorIndexOfKasseName)) {
          _tmpKasseName = null;
        } else {
          _tmpKasseName = _cursor.getString(_cursorIndexOfKasseName);
        }
        _item.setKasseName(_tmpKasseName);
        final String _tmpKasseNr;
        if (_cursor.isNull(_cursorIndexOfKasseNr)) {
          _tmpKasseNr = null;
        } else {
          _tmpKasseNr = _cursor.getString(_cursorIndexOfKasseNr);
        }
        _item.setKasseNr(_tmpKasseNr);
        final String _tmpFirma1;
        if (_cursor.isNull(_cursorIndexOfFirma1)) {
          _tmpFirma1 = null;
        } else {
          _tmpFirma1 = _cursor.getString(_cursorIndexOfFirma1);
        }
        _item.setFirma1(_tmpFirma1);
        final String _tmpFirma2;
        if (_cursor.isNull(_cursorIndexOfFirma2)) {
          _tmpFirma2 = null;
        } else {
          _tmpFirma2 = _cursor.getString(_cursorIndexOfFirma2);
        }
        _item.setFirma2(_tmpFirma2);
        final String _tmpPlz;
        if (_cursor.isNull(_cursorIndexOfPlz)) {
          _tmpPlz = null;
        } else {
          _tmpPlz = _cursor.getString(_cursorIndexOfPlz);
        }
        _item.setPlz(_tmpPlz);
        final String _tmpOrt;
        if (_cursor.isNull(_cursorIndexOfOrt)) {
          _tmpOrt = null;
        } else {
          _tmpOrt = _cursor.getString(_cursorIndexOfOrt);
        }
        _item.setOrt(_tmpOrt);
        final String _tmpStr;
        if (_cursor.isNull(_cursorIndexOfStr)) {
          _tmpStr = null;
        } else {
          _tmpStr = _cursor.getString(_cursorIndexOfStr);
        }
        _item.setStr(_tmpStr);
        final String _tmpLat;
        if (_cursor.isNull(_cursorIndexOfLat)) {
          _tmpLat = null;
        } else {
          _tmpLat = _cursor.getString(_cursorIndexOfLat);
        }
        _item.setLat(_tmpLat);
        final String _tmpLon;
        if (_cursor.isNull(_cursorIndexOfLon)) {
          _tmpLon = null;
        } else {
          _tmpLon = _cursor.getString(_cursorIndexOfLon);
        }
        _item.setLon(_tmpLon);
        final String _tmpAdacPartnerNr;
        // The WHERE clause already removes NULL ADACPartnerNr values, so only the getString branch
        // can run for this column here.
        if (_cursor.isNull(_cursorIndexOfAdacPartnerNr)) {
          _tmpAdacPartnerNr = null;
        } else {
          _tmpAdacPartnerNr = _cursor.getString(_cursorIndexOfAdacPartnerNr);
        }
        _item.setAdacPartnerNr(_tmpAdacPartnerNr);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, and both happen even if mapping throws
      // partway through.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one Standort row by its StandortId text, not by the numeric uid, despite the
   * parameter name.
   */
  @Override
  public AddressRecord findLocationById(final String uid) {
    // The lowercase standortid still matches the StandortId column, because SQLite column names
    // are case-insensitive.
    final String _sql = "SELECT * FROM Standort WHERE standortid =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null argument binds NULL, and "= NULL" is never true, so a null id always yields a null
    // result.
    if (uid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, uid);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfStandortId = CursorUtil.getColumnIndexOrThrow(_cursor, "StandortId");
      final int _cursorIndexOfStandortName = CursorUtil.getColumnIndexOrThrow(_cursor, "StandortName");
      final int _cursorIndexOfStandortNr = CursorUtil.getColumnIndexOrThrow(_cursor, "StandortNr");
      final int _cursorIndexOfKasseName = CursorUtil.getColumnIndexOrThrow(_cursor, "KasseName");
      final int _cursorIndexOfKasseNr = CursorUtil.getColumnIndexOrThrow(_cursor, "KasseNr");
      final int _cursorIndexOfFirma1 = CursorUtil.getColumnIndexOrThrow(_cursor, "Firma1");
      final int _cursorIndexOfFirma2 = CursorUtil.getColumnIndexOrThrow(_cursor, "Firma2");
      final int _cursorIndexOfPlz = CursorUtil.getColumnIndexOrThrow(_cursor, "Plz");
      final int _cursorIndexOfOrt = CursorUtil.getColumnIndexOrThrow(_cursor, "Ort");
      final int _cursorIndexOfStr = CursorUtil.getColumnIndexOrThrow(_cursor, "Str");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "Lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "Lon");
      final int _cursorIndexOfAdacPartnerNr = CursorUtil.getColumnIndexOrThrow(_cursor, "ADACPartnerNr");
      final AddressRecord _result;
      // Only the first row is mapped. If several rows share a StandortId, the rest are ignored,
      // and with no ORDER BY the chosen row is not fixed.
      if(_cursor.moveToFirst()) {
        _result = new AddressRecord();
        _result.setUid(_cursor.getInt(_cursorIndexOfUid));
        final String _tmpStandortId;
        if (_cursor.isNull(_cursorIndexOfStandortId)) {
          _tmpStandortId = null;
        } else {
          _tmpStandortId = _cursor.getString(_cursorIndexOfStandortId);
        }
        _result.setStandortId(_tmpStandortId);
        final String _tmpStandortName;
        if (_cursor.isNull(_cursorIndexOfStandortName)) {
          _tmpStandortName = null;
        } else {
          _tmpStandortName = _cursor.getString(_cursorIndexOfStandortName);
        }
        _result.setStandortName(_tmpStandortName);
        final String _tmpStandortNr;
        if (_cursor.isNull(_cursorIndexOfStandortNr)) {
          _tmpStandortNr = null;
        } else {
          _tmpStandortNr = _cursor.getString(_cursorIndexOfStandortNr);
        }
        _result.setStandortNr(_tmpStandortNr);
        final String _tmpKasseName;
        if (_cursor.isNull(_cursorIndexOfKasseName)) {
          _tmpKasseName = null;
        } else {
          _tmpKasseName = _cursor.getString(_cursorIndexOfKasseName);
        }
        _result.setKasseName(_tmpKasseName);
        final String _tmpKasseNr;
        if (_cursor.isNull(_cursorIndexOfKasseNr)) {
          _tmpKasseNr = null;
        } else {
          _tmpKasseNr = _cursor.getString(_cursorIndexOfKasseNr);
        }
        _result.setKasseNr(_tmpKasseNr);
        final String _tmpFirma1;
        if (_cursor.isNull(_cursorIndexOfFirma1)) {
          _tmpFirma1 = null;
        } else {
          _tmpFirma1 = _cursor.getString(_cursorIndexOfFirma1);
        }
        _result.setFirma1(_tmpFirma1);
        final String _tmpFirma2;
        if (_cursor.isNull(_cursorIndexOfFirma2)) {
          _tmpFirma2 = null;
        } else {
          _tmpFirma2 = _cursor.getString(_cursorIndexOfFirma2);
        }
        _result.setFirma2(_tmpFirma2);
        final String _tmpPlz;
        if (_cursor.isNull(_cursorIndexOfPlz)) {
          _tmpPlz = null;
        } else {
          _tmpPlz = _cursor.getString(_cursorIndexOfPlz);
        }
        _result.setPlz(_tmpPlz);
        final String _tmpOrt;
        if (_cursor.isNull(_cursorIndexOfOrt)) {
          _tmpOrt = null;
        } else {
          _tmpOrt = _cursor.getString(_cursorIndexOfOrt);
        }
        _result.setOrt(_tmpOrt);
        final String _tmpStr;
        if (_cursor.isNull(_cursorIndexOfStr)) {
          _tmpStr = null;
        } else {
          _tmpStr = _cursor.getString(_cursorIndexOfStr);
        }
        _result.setStr(_tmpStr);
        final String _tmpLat;
        if (_cursor.isNull(_cursorIndexOfLat)) {
          _tmpLat = null;
        } else {
          _tmpLat = _cursor.getString(_cursorIndexOfLat);
        }
        _result.setLat(_tmpLat);
        final String _tmpLon;
        if (_cursor.isNull(_cursorIndexOfLon)) {
          _tmpLon = null;
        } else {
          _tmpLon = _cursor.getString(_cursorIndexOfLon);
        }
        _result.setLon(_tmpLon);
        final String _tmpAdacPartnerNr;
        if (_cursor.isNull(_cursorIndexOfAdacPartnerNr)) {
          _tmpAdacPartnerNr = null;
        } else {
          _tmpAdacPartnerNr = _cursor.getString(_cursorIndexOfAdacPartnerNr);
        }
        _result.setAdacPartnerNr(_tmpAdacPartnerNr);
      } else {
        // No matching row gives null rather than an empty record, so callers must check for null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every StandortVorschlag row. No condition is applied despite the method name.
   */
  @Override
  public List<SyncRecord> findAllActive() {
    final String _sql = "SELECT * FROM StandortVorschlag";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Longitude");
      final int _cursorIndexOfDatumZeit = CursorUtil.getColumnIndexOrThrow(_cursor, "DatumZeit");
      final int _cursorIndexOfStr = CursorUtil.getColumnIndexOrThrow(_cursor, "Str");
      final int _cursorIndexOfStrNr = CursorUtil.getColumnIndexOrThrow(_cursor, "StrNr");
      final int _cursorIndexOfOrt = CursorUtil.getColumnIndexOrThrow(_cursor, "Ort");
      final int _cursorIndexOfPlz = CursorUtil.getColumnIndexOrThrow(_cursor, "Plz");
      final int _cursorIndexOfTyp = CursorUtil.getColumnIndexOrThrow(_cursor, "Typ");
      // Sized to the row count. An empty table gives an empty list.
      final List<SyncRecord> _result = new ArrayList<SyncRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SyncRecord _item;
        _item = new SyncRecord();
        _item.setUid(_cursor.getInt(_cursorIndexOfUid));
        final String _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        }
        _item.setLatitude(_tmpLatitude);
        final String _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        }
        _item.setLongitude(_tmpLongitude);
        // DatumZeit is read as a long with no null check, matching the unconditional bindLong used
        // on insert.
        _item.setDatumZeit(_cursor.getLong(_cursorIndexOfDatumZeit));
        final String _tmpStr;
        if (_cursor.isNull(_cursorIndexOfStr)) {
          _tmpStr = null;
        } else {
          _tmpStr = _cursor.getString(_cursorIndexOfStr);
        }
        _item.setStr(_tmpStr);
        final String _tmpStrNr;
        if (_cursor.isNull(_cursorIndexOfStrNr)) {
          _tmpStrNr = null;
        } else {
          _tmpStrNr = _cursor.getString(_cursorIndexOfStrNr);
        }
        _item.setStrNr(_tmpStrNr);
        final String _tmpOrt;
        if (_cursor.isNull(_cursorIndexOfOrt)) {
          _tmpOrt = null;
        } else {
          _tmpOrt = _cursor.getString(_cursorIndexOfOrt);
        }
        _item.setOrt(_tmpOrt);
        final String _tmpPlz;
        if (_cursor.isNull(_cursorIndexOfPlz)) {
          _tmpPlz = null;
        } else {
          _tmpPlz = _cursor.getString(_cursorIndexOfPlz);
        }
        _item.setPlz(_tmpPlz);
        final String _tmpTyp;
        if (_cursor.isNull(_cursorIndexOfTyp)) {
          _tmpTyp = null;
        } else {
          _tmpTyp = _cursor.getString(_cursorIndexOfTyp);
        }
        // Typ is read back as text. It is the same value that the delete-by-Typ statement compares
        // against.
        _item.setTyp(_tmpTyp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the Stellplatz rows whose StandortId equals the argument, so the name parameter must
   * hold a StandortId. A null argument returns an empty list.
   */
  @Override
  public List<PreferenceRecord> findByName(final String name) {
    final String _sql = "SELECT * FROM Stellplatz WHERE StandortId = ?";
    // One argument slot is reserved for the StandortId bound below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (name == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, name);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfStellplatzId = CursorUtil.getColumnIndexOrThrow(_cursor, "StellplatzId");
      final int _cursorIndexOfStellplatzName = CursorUtil.getColumnIndexOrThrow(_cursor, "StellplatzName");
      final int _cursorIndexOfStandortId = CursorUtil.getColumnIndexOrThrow(_cursor, "StandortId");
      final int _cursorIndexOfStandortName = CursorUtil.getColumnIndexOrThrow(_cursor, "StandortName");
      // Standard is the only column that is not read as text or as uid.
      final int _cursorIndexOfStandard = CursorUtil.getColumnIndexOrThrow(_cursor, "Standard");
      final List<PreferenceRecord> _result = new ArrayList<PreferenceRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PreferenceRecord _item;
        _item = new PreferenceRecord();
        _item.setUid(_cursor.getInt(_cursorIndexOfUid));
        final String _tmpStellplatzId;
        if (_cursor.isNull(_cursorIndexOfStellplatzId)) {
          _tmpStellplatzId = null;
        } else {
          _tmpStellplatzId = _cursor.getString(_cursorIndexOfStellplatzId);
        }
        _item.setStellplatzId(_tmpStellplatzId);
        final String _tmpStellplatzName;
        if (_cursor.isNull(_cursorIndexOfStellplatzName)) {
          _tmpStellplatzName = null;
        } else {
          _tmpStellplatzName = _cursor.getString(_cursorIndexOfStellplatzName);
        }
        _item.setStellplatzName(_tmpStellplatzName);
        final String _tmpStandortId;
        if (_cursor.isNull(_cursorIndexOfStandortId)) {
          _tmpStandortId = null;
        } else {
          _tmpStandortId = _cursor.getString(_cursorIndexOfStandortId);
        }
        _item.setStandortId(_tmpStandortId);
        final String _tmpStandortName;
        if (_cursor.isNull(_cursorIndexOfStandortName)) {
          _tmpStandortName = null;
        } else {
          _tmpStandortName = _cursor.getString(_cursorIndexOfStandortName);
        }
        _item.setStandortName(_tmpStandortName);
        final boolean _tmpStandard;
        final int _tmp;
        // The stored integer becomes a boolean by testing for nonzero, for example 1 gives true, 0
        // gives false, and 2 would also give true.
        _tmp = _cursor.getInt(_cursorIndexOfStandard);
        _tmpStandard = _tmp != 0;
        _item.setStandard(_tmpStandard);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every Standort row, mapped the same way as findAllLocations but without the
   * ADACPartnerNr filter.
   */
  @Override
  public List<AddressRecord> getAll() {
    final String _sql = "SELECT * FROM Standort";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfStandortId = CursorUtil.getColumnIndexOrThrow(_cursor, "StandortId");
      final int _cursorIndexOfStandortName = CursorUtil.getColumnIndexOrThrow(_cursor, "StandortName");
      final int _cursorIndexOfStandortNr = CursorUtil.getColumnIndexOrThrow(_cursor, "StandortNr");
      final int _cursorIndexOfKasseName = CursorUtil.getColumnIndexOrThrow(_cursor, "KasseName");
      final int _cursorIndexOfKasseNr = CursorUtil.getColumnIndexOrThrow(_cursor, "KasseNr");
      final int _cursorIndexOfFirma1 = CursorUtil.getColumnIndexOrThrow(_cursor, "Firma1");
      final int _cursorIndexOfFirma2 = CursorUtil.getColumnIndexOrThrow(_cursor, "Firma2");
      final int _cursorIndexOfPlz = CursorUtil.getColumnIndexOrThrow(_cursor, "Plz");
      final int _cursorIndexOfOrt = CursorUtil.getColumnIndexOrThrow(_cursor, "Ort");
      final int _cursorIndexOfStr = CursorUtil.getColumnIndexOrThrow(_cursor, "Str");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "Lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "Lon");
      final int _cursorIndexOfAdacPartnerNr = CursorUtil.getColumnIndexOrThrow(_cursor, "ADACPartnerNr");
      // Sized to the row count. If Standort is empty, the result is an empty list, not null.
      final List<AddressRecord> _result = new ArrayList<AddressRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AddressRecord _item;
        _item = new AddressRecord();
        _item.setUid(_cursor.getInt(_cursorIndexOfUid));
        final String _tmpStandortId;
        if (_cursor.isNull(_cursorIndexOfStandortId)) {
          _tmpStandortId = null;
        } else {
          _tmpStandortId = _cursor.getString(_cursorIndexOfStandortId);
        }
        _item.setStandortId(_tmpStandortId);
        final String _tmpStandortName;
        if (_cursor.isNull(_cursorIndexOfStandortName)) {
          _tmpStandortName = null;
        } else {
          _tmpStandortName = _cursor.getString(_cursorIndexOfStandortName);
        }
        _item.setStandortName(_tmpStandortName);
        final String _tmpStandortNr;
        if (_cursor.isNull(_cursorIndexOfStandortNr)) {
          _tmpStandortNr = null;
        } else {
          _tmpStandortNr = _cursor.getString(_cursorIndexOfStandortNr);
        }
        _item.setStandortNr(_tmpStandortNr);
        final String _tmpKasseName;
        if (_cursor.isNull(_cursorIndexOfKasseName)) {
          _tmpKasseName = null;
        } else {
          _tmpKasseName = _cursor.getString(_cursorIndexOfKasseName);
        }
        _item.setKasseName(_tmpKasseName);
        final String _tmpKasseNr;
        if (_cursor.isNull(_cursorIndexOfKasseNr)) {
          _tmpKasseNr = null;
        } else {
          _tmpKasseNr = _cursor.getString(_cursorIndexOfKasseNr);
        }
        _item.setKasseNr(_tmpKasseNr);
        final String _tmpFirma1;
        if (_cursor.isNull(_cursorIndexOfFirma1)) {
          _tmpFirma1 = null;
        } else {
          _tmpFirma1 = _cursor.getString(_cursorIndexOfFirma1);
        }
        _item.setFirma1(_tmpFirma1);
        final String _tmpFirma2;
        if (_cursor.isNull(_cursorIndexOfFirma2)) {
          _tmpFirma2 = null;
        } else {
          _tmpFirma2 = _cursor.getString(_cursorIndexOfFirma2);
        }
        _item.setFirma2(_tmpFirma2);
        final String _tmpPlz;
        if (_cursor.isNull(_cursorIndexOfPlz)) {
          _tmpPlz = null;
        } else {
          _tmpPlz = _cursor.getString(_cursorIndexOfPlz);
        }
        _item.setPlz(_tmpPlz);
        final String _tmpOrt;
        if (_cursor.isNull(_cursorIndexOfOrt)) {
          _tmpOrt = null;
        } else {
          _tmpOrt = _cursor.getString(_cursorIndexOfOrt);
        }
        _item.setOrt(_tmpOrt);
        final String _tmpStr;
        if (_cursor.isNull(_cursorIndexOfStr)) {
          _tmpStr = null;
        } else {
          _tmpStr = _cursor.getString(_cursorIndexOfStr);
        }
        _item.setStr(_tmpStr);
        final String _tmpLat;
        if (_cursor.isNull(_cursorIndexOfLat)) {
          _tmpLat = null;
        } else {
          _tmpLat = _cursor.getString(_cursorIndexOfLat);
        }
        _item.setLat(_tmpLat);
        final String _tmpLon;
        if (_cursor.isNull(_cursorIndexOfLon)) {
          _tmpLon = null;
        } else {
          _tmpLon = _cursor.getString(_cursorIndexOfLon);
        }
        _item.setLon(_tmpLon);
        final String _tmpAdacPartnerNr;
        if (_cursor.isNull(_cursorIndexOfAdacPartnerNr)) {
          _tmpAdacPartnerNr = null;
        } else {
          _tmpAdacPartnerNr = _cursor.getString(_cursorIndexOfAdacPartnerNr);
        }
        _item.setAdacPartnerNr(_tmpAdacPartnerNr);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled query are freed on both the normal path and the exception path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * An empty list means this DAO needs no TypeConverter classes. Every column is mapped by hand as
   * text, an integer, or a boolean stored as 0 or 1.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
