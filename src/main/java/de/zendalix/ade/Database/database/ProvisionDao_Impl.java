/*
 * Saves and loads two kinds of rows through a Room-managed SQLite database: ProvisionsArt rows are
 * built from and turned back into SettingsRecord objects, and Provisionen rows into InvoiceRecord
 * objects. The constructor wires four helpers to the shared __db: two insertion adapters and two
 * delete statements. The write methods hand objects to those helpers inside a transaction. The
 * read methods run a fixed SELECT, look up each column by name and copy every row into a new
 * object, returning a fresh ArrayList. A Provisionen column change has to be made in the insert
 * column list, its bind method and each of the four Provisionen readers together.
 */
package de.zendalix.ade.Database.database;

import android.database.Cursor;

import app.model.InvoiceRecord;
import app.model.SettingsRecord;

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
 * Data access for two tables: ProvisionsArt rows map to SettingsRecord and Provisionen rows map to
 * InvoiceRecord. Every write runs between __db.beginTransaction() and __db.endTransaction(), and
 * __db.setTransactionSuccessful() is reached only when the write returned without throwing. Reads map cursor columns by name, not by position.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProvisionDao_Impl implements DB_Provision_Database.ProvisionDao {
  // The one database handle shared by every adapter, statement and query in the class; all
  // transactions and cursors are opened on it.
  private final RoomDatabase __db;

  // Holds the ProvisionsArt INSERT and binds one SettingsRecord per call; insert() is its only
  // user here.
  private final EntityInsertionAdapter __insertionAdapterOfSettingsRecord;

  // Holds the Provisionen INSERT and binds one InvoiceRecord per call; update() is its only user
  // here.
  private final EntityInsertionAdapter __insertionAdapterOfInvoiceRecord;

  // Reusable "DELETE FROM ProvisionsArt" statement, driven by clear().
  private final SharedSQLiteStatement __preparedStmtOfClear;

  // Reusable "DELETE FROM Provisionen" statement, driven by deleteAll(); it targets a different
  // table from __preparedStmtOfClear even though the names differ only by the suffix.
  private final SharedSQLiteStatement __preparedStmtOfClear_1;

  // Only builds helper objects and runs no SQL; each helper supplies its SQL text through
  // createQuery(), and all four share the same __db, so they take part in the transactions the DAO
  // methods open on it.
  public ProvisionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSettingsRecord = new EntityInsertionAdapter(__db) {
      @Override
      protected String createQuery() {
        // The column list fixes the bind indexes used below: uid is 1, Id 2, Name 3, Beschreibung
        // 4, Betrag 5. nullif(?, 0) turns a uid of 0 into NULL while any other value passes
        // through, so uid 7 is stored as 7 and uid 0 as NULL; if uid is the table's INTEGER
        // PRIMARY KEY, SQLite then assigns the next rowid. OR ABORT makes a constraint conflict
        // fail the statement with an exception instead of replacing or skipping the row.
        return "INSERT OR ABORT INTO `ProvisionsArt` (`uid`,`Id`,`Name`,`Beschreibung`,`Betrag`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Object value) {
        // The adapter is used untyped, so this cast is the only type check; passing any object
        // that is not a SettingsRecord throws ClassCastException here before anything is bound.
        bind(stmt, (SettingsRecord) value);
      }

      protected void bind(SupportSQLiteStatement stmt, SettingsRecord value) {
        // uid is always bound, even when 0, because the nullif in the SQL decides what 0 means.
        stmt.bindLong(1, value.getUid());
        // A null String is written with bindNull so the column holds SQL NULL; the readers turn
        // that NULL back into null, so null round-trips for Id, Name and Beschreibung alike.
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
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        // Betrag comes from a primitive double, so it can never be NULL on insert; a record with
        // no amount set is stored as whatever its getter returns, typically 0.0.
        stmt.bindDouble(5, value.getValue());
      }
    };
    this.__insertionAdapterOfInvoiceRecord = new EntityInsertionAdapter(__db) {
      @Override
      protected String createQuery() {
        // Twenty-one columns and twenty-one placeholders; bind indexes 1 through 21 below follow
        // exactly this order, so inserting a column in the middle shifts every later index. As
        // with ProvisionsArt, nullif(?, 0) makes a uid of 0 reach the table as NULL, and OR ABORT
        // throws on a constraint conflict.
        return "INSERT OR ABORT INTO `Provisionen` (`uid`,`Id`,`Datum`,`MitarbeiterName`,`MitarbeiterId`,`AngelegtName`,`AngelegtId`,`Betrag`,`ProvisionsArt`,`ProvisionsArtId`,`Status`,`StatusGrund`,`Auftragsnummer`,`Kennzeichen`,`Vorgangsnummer`,`AuszahlungZulassen`,`Ausgezahlt`,`AusgezahltAm`,`KasseId`,`AusgezahltArt`,`LohnExportMonat`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Object value) {
        // Same untyped bridge as for SettingsRecord: any object other than an InvoiceRecord fails
        // here with ClassCastException.
        bind(stmt, (InvoiceRecord) value);
      }

      protected void bind(SupportSQLiteStatement stmt, InvoiceRecord value) {
        // uid is bound unconditionally; the nullif in the SQL maps 0 to NULL.
        stmt.bindLong(1, value.getUid());
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        // Datum is stored as a long and read back with getLong, so its full 64-bit value survives
        // the round trip.
        stmt.bindLong(3, value.getDate());
        if (value.getEmployeeName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEmployeeName());
        }
        // Each nullable text field follows the same pattern: null goes in as SQL NULL and the
        // readers give back null for it.
        if (value.getEmployeeId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEmployeeId());
        }
        if (value.getInsertedName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getInsertedName());
        }
        if (value.getInsertedId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getInsertedId());
        }
        // Betrag is a primitive double and is always written as a number, never NULL.
        stmt.bindDouble(8, value.getValue());
        if (value.getProvisionType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getProvisionType());
        }
        if (value.getProvisionTypeId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getProvisionTypeId());
        }
        // Status is the value the read methods filter on: getArchived takes 0, getAllEntries 1,
        // getOpen 2, and getCompleted ignores it.
        stmt.bindLong(11, value.getStatus());
        if (value.getStatusReason() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getStatusReason());
        }
        if (value.getOrderId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getOrderId());
        }
        if (value.getLicensePlate() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLicensePlate());
        }
        if (value.getAppointmentId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getAppointmentId());
        }
        // Booleans are stored as integers, true as 1 and false as 0; the readers treat any nonzero
        // value as true, so a row holding 5 here would read back as true.
        final int _tmp;
        _tmp = value.isAllowAuszahlen() ? 1 : 0;
        stmt.bindLong(16, (long) _tmp);
        final int _tmp_1;
        _tmp_1 = value.isAusgezahlt() ? 1 : 0;
        stmt.bindLong(17, (long) _tmp_1);
        // AusgezahltAm is a primitive long, so an unset value is stored as a number, not as NULL.
        stmt.bindLong(18, value.getDateAusgezahlt());
        if (value.getCashRegisterId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCashRegisterId());
        }
        // AusgezahltArt is an int widened to long for binding and narrowed back with getInt on
        // read.
        stmt.bindLong(20, value.getTypeAuszahlung());
        // LohnExportMonat is the last placeholder; its index 21 must stay equal to the column
        // count in the INSERT.
        stmt.bindLong(21, value.getDateLohnAuszahltExport());
      }
    };
    // A SharedSQLiteStatement compiles its SQL once and hands the same statement back on acquire()
    // while it is free; callers must pair every acquire() with release().
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every ProvisionsArt row is removed; Provisionen is not touched.
        final String _query = "DELETE FROM ProvisionsArt";
        return _query;
      }
    };
    this.__preparedStmtOfClear_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every Provisionen row is removed regardless of Status; ProvisionsArt
        // is not touched.
        final String _query = "DELETE FROM Provisionen";
        return _query;
      }
    };
  }

  // Returns Collections.emptyList(), which is immutable, so calling add on the result throws
  // UnsupportedOperationException.
  public static List emptyList() {
    return Collections.emptyList();
  }

  // Adds one ProvisionsArt row. If the insert throws, for example on an ABORT conflict,
  // __db.setTransactionSuccessful() is skipped, __db.endTransaction() still runs, and the exception
  // reaches the caller.
  @Override
  public void insert(final SettingsRecord settingsRecord) {
    // Room check that stops this blocking write from running inside a suspending Room transaction;
    // it throws before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    // If the calling thread already holds a transaction, this one nests inside it; the rows only
    // become permanent when the outermost transaction ends successfully, and a nested failure
    // rolls the whole outer transaction back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSettingsRecord.insert(settingsRecord);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Passes invoiceRecord to the Provisionen insertion adapter, so it adds a row rather than
  // rewriting one in place: a uid of 0 reaches the table as NULL, and a uid that clashes with a
  // key or unique constraint makes OR ABORT throw, which skips setTransactionSuccessful and leaves
  // the table as it was.
  @Override
  public void update(final InvoiceRecord invoiceRecord) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfInvoiceRecord.insert(invoiceRecord);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    // Same guard as in insert(): rejected when called inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts so the outer finally always has
    // something to release, even if beginTransaction itself throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      __db.beginTransaction();
      try {
        // __db.setTransactionSuccessful() follows the delete, so it is skipped when the delete
        // throws.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Returns the compiled DELETE to the shared holder so the next clear() can reuse it; it runs
      // whether or not the delete succeeded.
      __preparedStmtOfClear.release(_stmt);
    }
  }

  // Empties Provisionen with the same acquire, transaction and release layout as clear(); the two
  // methods differ only in which table they empty.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear_1.acquire();
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of rows removed, which is ignored; on an empty
        // table it deletes 0 rows and the transaction still commits.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Released in the outer finally so a failed delete does not keep the shared statement
      // checked out.
      __preparedStmtOfClear_1.release(_stmt);
    }
  }

  // Returns every ProvisionsArt row as a SettingsRecord, in the order SQLite delivers them because
  // there is no ORDER BY; an empty table gives an empty list, never null.
  @Override
  public List getPending() {
    final String _sql = "SELECT * FROM ProvisionsArt";
    // Takes a pooled query object with zero bind arguments, since the SQL has no placeholders; it
    // goes back to the pool in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The query runs on the calling thread; false means the cursor is not copied into memory
    // first, and null means no cancellation signal, so the read cannot be cancelled midway.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the order of columns in SELECT * does not matter; a
      // renamed or dropped column makes this throw IllegalArgumentException before any row is
      // read.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Beschreibung");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "Betrag");
      // Sized from the cursor's row count so the list does not grow while rows are added; for 3
      // rows it starts with capacity 3.
      final List<SettingsRecord> _result = new ArrayList<SettingsRecord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SettingsRecord _item;
        _item = new SettingsRecord();
        final int _tmpUid;
        // uid is read with getInt even though it is written with bindLong, so only values within
        // int range read back unchanged.
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpId;
        // The isNull check turns SQL NULL into Java null, mirroring the bindNull on insert.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final double _tmpValue;
        // Betrag has no isNull check because the setter takes a primitive double that cannot hold
        // null.
        _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
        _item.setValue(_tmpValue);
        _result.add(_item);
      }
      // The list is fully built before the cursor closes, so callers never see a live cursor.
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released; both sit in finally, so an
      // exception while mapping a row still frees them.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the Provisionen rows whose Status is 2, mapped to InvoiceRecord; with no match it
  // returns an empty list.
  @Override
  public List getOpen() {
    // SQLite compares column names case-insensitively, so status here matches the Status column,
    // and == means the same as =; with stored statuses 0, 1, 2 and 2 this returns two records.
    final String _sql = "SELECT * FROM Provisionen WHERE status == 2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All 21 names must match the INSERT column list; any one missing makes
      // getColumnIndexOrThrow throw and the whole read fail.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "Datum");
      final int _cursorIndexOfEmployeeName = CursorUtil.getColumnIndexOrThrow(_cursor, "MitarbeiterName");
      final int _cursorIndexOfEemployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "MitarbeiterId");
      final int _cursorIndexOfInsertedName = CursorUtil.getColumnIndexOrThrow(_cursor, "AngelegtName");
      final int _cursorIndexOfInsertedId = CursorUtil.getColumnIndexOrThrow(_cursor, "AngelegtId");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "Betrag");
      final int _cursorIndexOfProvisionda = CursorUtil.getColumnIndexOrThrow(_cursor, "ProvisionsArt");
      final int _cursorIndexOfProvisiondaId = CursorUtil.getColumnIndexOrThrow(_cursor, "ProvisionsArtId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      final int _cursorIndexOfStatusReason = CursorUtil.getColumnIndexOrThrow(_cursor, "StatusGrund");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "Auftragsnummer");
      final int _cursorIndexOfLicensePlate = CursorUtil.getColumnIndexOrThrow(_cursor, "Kennzeichen");
      final int _cursorIndexOfAppointmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "Vorgangsnummer");
      final int _cursorIndexOfAllowAuszahlen = CursorUtil.getColumnIndexOrThrow(_cursor, "AuszahlungZulassen");
      final int _cursorIndexOfIsAusgezahlt = CursorUtil.getColumnIndexOrThrow(_cursor, "Ausgezahlt");
      final int _cursorIndexOfDateAusgezahlt = CursorUtil.getColumnIndexOrThrow(_cursor, "AusgezahltAm");
      final int _cursorIndexOfCashRegisterId = CursorUtil.getColumnIndexOrThrow(_cursor, "KasseId");
      final int _cursorIndexOfTypeAuszahlung = CursorUtil.getColumnIndexOrThrow(_cursor, "AusgezahltArt");
      final int _cursorIndexOfDateLohnAuszahltExport = CursorUtil.getColumnIndexOrThrow(_cursor, "LohnExportMonat");
      // Capacity equals the number of matched rows, not the table size.
      final List<InvoiceRecord> _result = new ArrayList<InvoiceRecord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final InvoiceRecord _item;
        _item = new InvoiceRecord();
        final int _tmpUid;
        // Same int read of uid as in getPending, so uid values outside int range do not read back
        // unchanged.
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final long _tmpDate;
        // Datum comes back as the full long that bindLong stored.
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        final String _tmpEmployeeName;
        if (_cursor.isNull(_cursorIndexOfEmployeeName)) {
          _tmpEmployeeName = null;
        } else {
          _tmpEmployeeName = _cursor.getString(_cursorIndexOfEmployeeName);
        }
        _item.setEmployeeName(_tmpEmployeeName);
        final String _tmpEemployeeId;
        if (_cursor.isNull(_cursorIndexOfEemployeeId)) {
          _tmpEemployeeId = null;
        } else {
          _tmpEemployeeId = _cursor.getString(_cursorIndexOfEemployeeId);
        }
        _item.setEmployeeId(_tmpEemployeeId);
        final String _tmpInsertedName;
        if (_cursor.isNull(_cursorIndexOfInsertedName)) {
          _tmpInsertedName = null;
        } else {
          _tmpInsertedName = _cursor.getString(_cursorIndexOfInsertedName);
        }
        _item.setInsertedName(_tmpInsertedName);
        final String _tmpInsertedId;
        if (_cursor.isNull(_cursorIndexOfInsertedId)) {
          _tmpInsertedId = null;
        } else {
          _tmpInsertedId = _cursor.getString(_cursorIndexOfInsertedId);
        }
        _item.setInsertedId(_tmpInsertedId);
        final double _tmpValue;
        _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
        _item.setValue(_tmpValue);
        final String _tmpProvisionda;
        if (_cursor.isNull(_cursorIndexOfProvisionda)) {
          _tmpProvisionda = null;
        } else {
          _tmpProvisionda = _cursor.getString(_cursorIndexOfProvisionda);
        }
        _item.setProvisionType(_tmpProvisionda);
        final String _tmpProvisiondaId;
        if (_cursor.isNull(_cursorIndexOfProvisiondaId)) {
          _tmpProvisiondaId = null;
        } else {
          _tmpProvisiondaId = _cursor.getString(_cursorIndexOfProvisiondaId);
        }
        _item.setProvisionTypeId(_tmpProvisiondaId);
        final int _tmpStatus;
        // Every record returned by this query has status 2, because the WHERE clause filters on
        // it.
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpStatusReason;
        if (_cursor.isNull(_cursorIndexOfStatusReason)) {
          _tmpStatusReason = null;
        } else {
          _tmpStatusReason = _cursor.getString(_cursorIndexOfStatusReason);
        }
        _item.setStatusReason(_tmpStatusReason);
        final String _tmpOrderId;
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _tmpOrderId = null;
        } else {
          _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        }
        _item.setOrderId(_tmpOrderId);
        final String _tmpLicensePlate;
        if (_cursor.isNull(_cursorIndexOfLicensePlate)) {
          _tmpLicensePlate = null;
        } else {
          _tmpLicensePlate = _cursor.getString(_cursorIndexOfLicensePlate);
        }
        _item.setLicensePlate(_tmpLicensePlate);
        final String _tmpAppointmentId;
        if (_cursor.isNull(_cursorIndexOfAppointmentId)) {
          _tmpAppointmentId = null;
        } else {
          _tmpAppointmentId = _cursor.getString(_cursorIndexOfAppointmentId);
        }
        _item.setAppointmentId(_tmpAppointmentId);
        final boolean _tmpAllowAuszahlen;
        final int _tmp;
        // 1 read from AuszahlungZulassen becomes true and 0 becomes false; the same nonzero test
        // follows for Ausgezahlt.
        _tmp = _cursor.getInt(_cursorIndexOfAllowAuszahlen);
        _tmpAllowAuszahlen = _tmp != 0;
        _item.setAllowAuszahlen(_tmpAllowAuszahlen);
        final boolean _tmpIsAusgezahlt;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsAusgezahlt);
        _tmpIsAusgezahlt = _tmp_1 != 0;
        _item.setAusgezahlt(_tmpIsAusgezahlt);
        final long _tmpDateAusgezahlt;
        _tmpDateAusgezahlt = _cursor.getLong(_cursorIndexOfDateAusgezahlt);
        _item.setDateAusgezahlt(_tmpDateAusgezahlt);
        final String _tmpCashRegisterId;
        if (_cursor.isNull(_cursorIndexOfCashRegisterId)) {
          _tmpCashRegisterId = null;
        } else {
          _tmpCashRegisterId = _cursor.getString(_cursorIndexOfCashRegisterId);
        }
        _item.setCashRegisterId(_tmpCashRegisterId);
        final int _tmpTypeAuszahlung;
        // AusgezahltArt is narrowed to int here, matching the int getter used when binding.
        _tmpTypeAuszahlung = _cursor.getInt(_cursorIndexOfTypeAuszahlung);
        _item.setTypeAuszahlung(_tmpTypeAuszahlung);
        final long _tmpDateLohnAuszahltExport;
        _tmpDateLohnAuszahltExport = _cursor.getLong(_cursorIndexOfDateLohnAuszahltExport);
        // LohnExportMonat is the last of the 21 columns; the record is complete only after this
        // setter runs.
        _item.setDateLohnAuszahltExport(_tmpDateLohnAuszahltExport);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query happen even if a getter or setter above throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns only the Provisionen rows whose Status is 1, not the whole table; getCompleted is the
  // method that returns every row.
  @Override
  public List getAllEntries() {
    // With stored statuses 0, 1, 1 and 2 this yields two records; column-name matching is
    // case-insensitive, as in getOpen.
    final String _sql = "SELECT * FROM Provisionen WHERE status == 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same 21-column lookup as getOpen; a change to any column name has to be repeated here.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "Datum");
      final int _cursorIndexOfEmployeeName = CursorUtil.getColumnIndexOrThrow(_cursor, "MitarbeiterName");
      final int _cursorIndexOfEemployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "MitarbeiterId");
      final int _cursorIndexOfInsertedName = CursorUtil.getColumnIndexOrThrow(_cursor, "AngelegtName");
      final int _cursorIndexOfInsertedId = CursorUtil.getColumnIndexOrThrow(_cursor, "AngelegtId");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "Betrag");
      final int _cursorIndexOfProvisionda = CursorUtil.getColumnIndexOrThrow(_cursor, "ProvisionsArt");
      final int _cursorIndexOfProvisiondaId = CursorUtil.getColumnIndexOrThrow(_cursor, "ProvisionsArtId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      final int _cursorIndexOfStatusReason = CursorUtil.getColumnIndexOrThrow(_cursor, "StatusGrund");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "Auftragsnummer");
      final int _cursorIndexOfLicensePlate = CursorUtil.getColumnIndexOrThrow(_cursor, "Kennzeichen");
      final int _cursorIndexOfAppointmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "Vorgangsnummer");
      final int _cursorIndexOfAllowAuszahlen = CursorUtil.getColumnIndexOrThrow(_cursor, "AuszahlungZulassen");
      final int _cursorIndexOfIsAusgezahlt = CursorUtil.getColumnIndexOrThrow(_cursor, "Ausgezahlt");
      final int _cursorIndexOfDateAusgezahlt = CursorUtil.getColumnIndexOrThrow(_cursor, "AusgezahltAm");
      final int _cursorIndexOfCashRegisterId = CursorUtil.getColumnIndexOrThrow(_cursor, "KasseId");
      final int _cursorIndexOfTypeAuszahlung = CursorUtil.getColumnIndexOrThrow(_cursor, "AusgezahltArt");
      final int _cursorIndexOfDateLohnAuszahltExport = CursorUtil.getColumnIndexOrThrow(_cursor, "LohnExportMonat");
      final List<InvoiceRecord> _result = new ArrayList<InvoiceRecord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final InvoiceRecord _item;
        _item = new InvoiceRecord();
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        final String _tmpEmployeeName;
        if (_cursor.isNull(_cursorIndexOfEmployeeName)) {
          _tmpEmployeeName = null;
        } else {
          _tmpEmployeeName = _cursor.getString(_cursorIndexOfEmployeeName);
        }
        _item.setEmployeeName(_tmpEmployeeName);
        final String _tmpEemployeeId;
        if (_cursor.isNull(_cursorIndexOfEemployeeId)) {
          _tmpEemployeeId = null;
        } else {
          _tmpEemployeeId = _cursor.getString(_cursorIndexOfEemployeeId);
        }
        _item.setEmployeeId(_tmpEemployeeId);
        final String _tmpInsertedName;
        if (_cursor.isNull(_cursorIndexOfInsertedName)) {
          _tmpInsertedName = null;
        } else {
          _tmpInsertedName = _cursor.getString(_cursorIndexOfInsertedName);
        }
        _item.setInsertedName(_tmpInsertedName);
        final String _tmpInsertedId;
        if (_cursor.isNull(_cursorIndexOfInsertedId)) {
          _tmpInsertedId = null;
        } else {
          _tmpInsertedId = _cursor.getString(_cursorIndexOfInsertedId);
        }
        _item.setInsertedId(_tmpInsertedId);
        final double _tmpValue;
        _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
        _item.setValue(_tmpValue);
        final String _tmpProvisionda;
        if (_cursor.isNull(_cursorIndexOfProvisionda)) {
          _tmpProvisionda = null;
        } else {
          _tmpProvisionda = _cursor.getString(_cursorIndexOfProvisionda);
        }
        _item.setProvisionType(_tmpProvisionda);
        final String _tmpProvisiondaId;
        if (_cursor.isNull(_cursorIndexOfProvisiondaId)) {
          _tmpProvisiondaId = null;
        } else {
          _tmpProvisiondaId = _cursor.getString(_cursorIndexOfProvisiondaId);
        }
        _item.setProvisionTypeId(_tmpProvisiondaId);
        final int _tmpStatus;
        // Always 1 for rows returned here, because the WHERE clause filters on it.
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpStatusReason;
        if (_cursor.isNull(_cursorIndexOfStatusReason)) {
          _tmpStatusReason = null;
        } else {
          _tmpStatusReason = _cursor.getString(_cursorIndexOfStatusReason);
        }
        _item.setStatusReason(_tmpStatusReason);
        final String _tmpOrderId;
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _tmpOrderId = null;
        } else {
          _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        }
        _item.setOrderId(_tmpOrderId);
        final String _tmpLicensePlate;
        if (_cursor.isNull(_cursorIndexOfLicensePlate)) {
          _tmpLicensePlate = null;
        } else {
          _tmpLicensePlate = _cursor.getString(_cursorIndexOfLicensePlate);
        }
        _item.setLicensePlate(_tmpLicensePlate);
        final String _tmpAppointmentId;
        if (_cursor.isNull(_cursorIndexOfAppointmentId)) {
          _tmpAppointmentId = null;
        } else {
          _tmpAppointmentId = _cursor.getString(_cursorIndexOfAppointmentId);
        }
        _item.setAppointmentId(_tmpAppointmentId);
        final boolean _tmpAllowAuszahlen;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAllowAuszahlen);
        // Any nonzero integer stored in AuszahlungZulassen maps to true, matching the 1 written
        // for true on insert.
        _tmpAllowAuszahlen = _tmp != 0;
        _item.setAllowAuszahlen(_tmpAllowAuszahlen);
        final boolean _tmpIsAusgezahlt;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsAusgezahlt);
        _tmpIsAusgezahlt = _tmp_1 != 0;
        _item.setAusgezahlt(_tmpIsAusgezahlt);
        final long _tmpDateAusgezahlt;
        _tmpDateAusgezahlt = _cursor.getLong(_cursorIndexOfDateAusgezahlt);
        _item.setDateAusgezahlt(_tmpDateAusgezahlt);
        final String _tmpCashRegisterId;
        if (_cursor.isNull(_cursorIndexOfCashRegisterId)) {
          _tmpCashRegisterId = null;
        } else {
          _tmpCashRegisterId = _cursor.getString(_cursorIndexOfCashRegisterId);
        }
        _item.setCashRegisterId(_tmpCashRegisterId);
        final int _tmpTypeAuszahlung;
        _tmpTypeAuszahlung = _cursor.getInt(_cursorIndexOfTypeAuszahlung);
        _item.setTypeAuszahlung(_tmpTypeAuszahlung);
        final long _tmpDateLohnAuszahltExport;
        _tmpDateLohnAuszahltExport = _cursor.getLong(_cursorIndexOfDateLohnAuszahltExport);
        _item.setDateLohnAuszahltExport(_tmpDateLohnAuszahltExport);
        _result.add(_item);
      }
      // An empty ArrayList is returned when no row has status 1.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the Provisionen rows whose Status is 0, built the same way as getOpen and
  // getAllEntries.
  @Override
  public List getArchived() {
    // Rows inserted with status 0 land here; with stored statuses 0, 0, 1 this returns two
    // records.
    final String _sql = "SELECT * FROM Provisionen WHERE status == 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same name-based lookup of all 21 columns as the other Provisionen readers.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "Datum");
      final int _cursorIndexOfEmployeeName = CursorUtil.getColumnIndexOrThrow(_cursor, "MitarbeiterName");
      final int _cursorIndexOfEemployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "MitarbeiterId");
      final int _cursorIndexOfInsertedName = CursorUtil.getColumnIndexOrThrow(_cursor, "AngelegtName");
      final int _cursorIndexOfInsertedId = CursorUtil.getColumnIndexOrThrow(_cursor, "AngelegtId");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "Betrag");
      final int _cursorIndexOfProvisionda = CursorUtil.getColumnIndexOrThrow(_cursor, "ProvisionsArt");
      final int _cursorIndexOfProvisiondaId = CursorUtil.getColumnIndexOrThrow(_cursor, "ProvisionsArtId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      final int _cursorIndexOfStatusReason = CursorUtil.getColumnIndexOrThrow(_cursor, "StatusGrund");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "Auftragsnummer");
      final int _cursorIndexOfLicensePlate = CursorUtil.getColumnIndexOrThrow(_cursor, "Kennzeichen");
      final int _cursorIndexOfAppointmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "Vorgangsnummer");
      final int _cursorIndexOfAllowAuszahlen = CursorUtil.getColumnIndexOrThrow(_cursor, "AuszahlungZulassen");
      final int _cursorIndexOfIsAusgezahlt = CursorUtil.getColumnIndexOrThrow(_cursor, "Ausgezahlt");
      final int _cursorIndexOfDateAusgezahlt = CursorUtil.getColumnIndexOrThrow(_cursor, "AusgezahltAm");
      final int _cursorIndexOfCashRegisterId = CursorUtil.getColumnIndexOrThrow(_cursor, "KasseId");
      final int _cursorIndexOfTypeAuszahlung = CursorUtil.getColumnIndexOrThrow(_cursor, "AusgezahltArt");
      final int _cursorIndexOfDateLohnAuszahltExport = CursorUtil.getColumnIndexOrThrow(_cursor, "LohnExportMonat");
      final List<InvoiceRecord> _result = new ArrayList<InvoiceRecord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final InvoiceRecord _item;
        _item = new InvoiceRecord();
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        final String _tmpEmployeeName;
        if (_cursor.isNull(_cursorIndexOfEmployeeName)) {
          _tmpEmployeeName = null;
        } else {
          _tmpEmployeeName = _cursor.getString(_cursorIndexOfEmployeeName);
        }
        _item.setEmployeeName(_tmpEmployeeName);
        final String _tmpEemployeeId;
        if (_cursor.isNull(_cursorIndexOfEemployeeId)) {
          _tmpEemployeeId = null;
        } else {
          _tmpEemployeeId = _cursor.getString(_cursorIndexOfEemployeeId);
        }
        _item.setEmployeeId(_tmpEemployeeId);
        final String _tmpInsertedName;
        if (_cursor.isNull(_cursorIndexOfInsertedName)) {
          _tmpInsertedName = null;
        } else {
          _tmpInsertedName = _cursor.getString(_cursorIndexOfInsertedName);
        }
        _item.setInsertedName(_tmpInsertedName);
        final String _tmpInsertedId;
        if (_cursor.isNull(_cursorIndexOfInsertedId)) {
          _tmpInsertedId = null;
        } else {
          _tmpInsertedId = _cursor.getString(_cursorIndexOfInsertedId);
        }
        _item.setInsertedId(_tmpInsertedId);
        final double _tmpValue;
        _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
        _item.setValue(_tmpValue);
        final String _tmpProvisionda;
        if (_cursor.isNull(_cursorIndexOfProvisionda)) {
          _tmpProvisionda = null;
        } else {
          _tmpProvisionda = _cursor.getString(_cursorIndexOfProvisionda);
        }
        _item.setProvisionType(_tmpProvisionda);
        final String _tmpProvisiondaId;
        if (_cursor.isNull(_cursorIndexOfProvisiondaId)) {
          _tmpProvisiondaId = null;
        } else {
          _tmpProvisiondaId = _cursor.getString(_cursorIndexOfProvisiondaId);
        }
        _item.setProvisionTypeId(_tmpProvisiondaId);
        final int _tmpStatus;
        // Always 0 for rows returned here, because of the WHERE clause.
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpStatusReason;
        if (_cursor.isNull(_cursorIndexOfStatusReason)) {
          _tmpStatusReason = null;
        } else {
          _tmpStatusReason = _cursor.getString(_cursorIndexOfStatusReason);
        }
        _item.setStatusReason(_tmpStatusReason);
        final String _tmpOrderId;
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _tmpOrderId = null;
        } else {
          _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        }
        _item.setOrderId(_tmpOrderId);
        final String _tmpLicensePlate;
        if (_cursor.isNull(_cursorIndexOfLicensePlate)) {
          _tmpLicensePlate = null;
        } else {
          _tmpLicensePlate = _cursor.getString(_cursorIndexOfLicensePlate);
        }
        _item.setLicensePlate(_tmpLicensePlate);
        final String _tmpAppointmentId;
        if (_cursor.isNull(_cursorIndexOfAppointmentId)) {
          _tmpAppointmentId = null;
        } else {
          _tmpAppointmentId = _cursor.getString(_cursorIndexOfAppointmentId);
        }
        _item.setAppointmentId(_tmpAppointmentId);
        final boolean _tmpAllowAuszahlen;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAllowAuszahlen);
        _tmpAllowAuszahlen = _tmp != 0;
        _item.setAllowAuszahlen(_tmpAllowAuszahlen);
        final boolean _tmpIsAusgezahlt;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsAusgezahlt);
        _tmpIsAusgezahlt = _tmp_1 != 0;
        _item.setAusgezahlt(_tmpIsAusgezahlt);
        final long _tmpDateAusgezahlt;
        _tmpDateAusgezahlt = _cursor.getLong(_cursorIndexOfDateAusgezahlt);
        _item.setDateAusgezahlt(_tmpDateAusgezahlt);
        final String _tmpCashRegisterId;
        if (_cursor.isNull(_cursorIndexOfCashRegisterId)) {
          _tmpCashRegisterId = null;
        } else {
          _tmpCashRegisterId = _cursor.getString(_cursorIndexOfCashRegisterId);
        }
        _item.setCashRegisterId(_tmpCashRegisterId);
        final int _tmpTypeAuszahlung;
        _tmpTypeAuszahlung = _cursor.getInt(_cursorIndexOfTypeAuszahlung);
        _item.setTypeAuszahlung(_tmpTypeAuszahlung);
        final long _tmpDateLohnAuszahltExport;
        _tmpDateLohnAuszahltExport = _cursor.getLong(_cursorIndexOfDateLohnAuszahltExport);
        _item.setDateLohnAuszahltExport(_tmpDateLohnAuszahltExport);
        _result.add(_item);
      }
      // An empty ArrayList is returned when no row has status 0.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every Provisionen row with no status filter, so its result covers everything
  // getArchived, getAllEntries and getOpen return, plus rows with any other status such as 3.
  @Override
  public List getCompleted() {
    // No WHERE and no ORDER BY: all rows, in the order SQLite delivers them.
    final String _sql = "SELECT * FROM Provisionen";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The same 21 column names as the INSERT; they are looked up once per call, not once per
      // row.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "Datum");
      final int _cursorIndexOfEmployeeName = CursorUtil.getColumnIndexOrThrow(_cursor, "MitarbeiterName");
      final int _cursorIndexOfEemployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "MitarbeiterId");
      final int _cursorIndexOfInsertedName = CursorUtil.getColumnIndexOrThrow(_cursor, "AngelegtName");
      final int _cursorIndexOfInsertedId = CursorUtil.getColumnIndexOrThrow(_cursor, "AngelegtId");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "Betrag");
      final int _cursorIndexOfProvisionda = CursorUtil.getColumnIndexOrThrow(_cursor, "ProvisionsArt");
      final int _cursorIndexOfProvisiondaId = CursorUtil.getColumnIndexOrThrow(_cursor, "ProvisionsArtId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      final int _cursorIndexOfStatusReason = CursorUtil.getColumnIndexOrThrow(_cursor, "StatusGrund");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "Auftragsnummer");
      final int _cursorIndexOfLicensePlate = CursorUtil.getColumnIndexOrThrow(_cursor, "Kennzeichen");
      final int _cursorIndexOfAppointmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "Vorgangsnummer");
      final int _cursorIndexOfAllowAuszahlen = CursorUtil.getColumnIndexOrThrow(_cursor, "AuszahlungZulassen");
      final int _cursorIndexOfIsAusgezahlt = CursorUtil.getColumnIndexOrThrow(_cursor, "Ausgezahlt");
      final int _cursorIndexOfDateAusgezahlt = CursorUtil.getColumnIndexOrThrow(_cursor, "AusgezahltAm");
      final int _cursorIndexOfCashRegisterId = CursorUtil.getColumnIndexOrThrow(_cursor, "KasseId");
      final int _cursorIndexOfTypeAuszahlung = CursorUtil.getColumnIndexOrThrow(_cursor, "AusgezahltArt");
      final int _cursorIndexOfDateLohnAuszahltExport = CursorUtil.getColumnIndexOrThrow(_cursor, "LohnExportMonat");
      // Capacity equals the total row count of Provisionen.
      final List<InvoiceRecord> _result = new ArrayList<InvoiceRecord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final InvoiceRecord _item;
        _item = new InvoiceRecord();
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        final String _tmpEmployeeName;
        if (_cursor.isNull(_cursorIndexOfEmployeeName)) {
          _tmpEmployeeName = null;
        } else {
          _tmpEmployeeName = _cursor.getString(_cursorIndexOfEmployeeName);
        }
        _item.setEmployeeName(_tmpEmployeeName);
        final String _tmpEemployeeId;
        if (_cursor.isNull(_cursorIndexOfEemployeeId)) {
          _tmpEemployeeId = null;
        } else {
          _tmpEemployeeId = _cursor.getString(_cursorIndexOfEemployeeId);
        }
        _item.setEmployeeId(_tmpEemployeeId);
        final String _tmpInsertedName;
        if (_cursor.isNull(_cursorIndexOfInsertedName)) {
          _tmpInsertedName = null;
        } else {
          _tmpInsertedName = _cursor.getString(_cursorIndexOfInsertedName);
        }
        _item.setInsertedName(_tmpInsertedName);
        final String _tmpInsertedId;
        if (_cursor.isNull(_cursorIndexOfInsertedId)) {
          _tmpInsertedId = null;
        } else {
          _tmpInsertedId = _cursor.getString(_cursorIndexOfInsertedId);
        }
        _item.setInsertedId(_tmpInsertedId);
        final double _tmpValue;
        _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
        _item.setValue(_tmpValue);
        final String _tmpProvisionda;
        if (_cursor.isNull(_cursorIndexOfProvisionda)) {
          _tmpProvisionda = null;
        } else {
          _tmpProvisionda = _cursor.getString(_cursorIndexOfProvisionda);
        }
        _item.setProvisionType(_tmpProvisionda);
        final String _tmpProvisiondaId;
        if (_cursor.isNull(_cursorIndexOfProvisiondaId)) {
          _tmpProvisiondaId = null;
        } else {
          _tmpProvisiondaId = _cursor.getString(_cursorIndexOfProvisiondaId);
        }
        _item.setProvisionTypeId(_tmpProvisiondaId);
        final int _tmpStatus;
        // Status is copied through unchanged, so callers can tell the groups apart themselves.
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpStatusReason;
        if (_cursor.isNull(_cursorIndexOfStatusReason)) {
          _tmpStatusReason = null;
        } else {
          _tmpStatusReason = _cursor.getString(_cursorIndexOfStatusReason);
        }
        _item.setStatusReason(_tmpStatusReason);
        final String _tmpOrderId;
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _tmpOrderId = null;
        } else {
          _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        }
        _item.setOrderId(_tmpOrderId);
        final String _tmpLicensePlate;
        if (_cursor.isNull(_cursorIndexOfLicensePlate)) {
          _tmpLicensePlate = null;
        } else {
          _tmpLicensePlate = _cursor.getString(_cursorIndexOfLicensePlate);
        }
        _item.setLicensePlate(_tmpLicensePlate);
        final String _tmpAppointmentId;
        if (_cursor.isNull(_cursorIndexOfAppointmentId)) {
          _tmpAppointmentId = null;
        } else {
          _tmpAppointmentId = _cursor.getString(_cursorIndexOfAppointmentId);
        }
        _item.setAppointmentId(_tmpAppointmentId);
        final boolean _tmpAllowAuszahlen;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAllowAuszahlen);
        _tmpAllowAuszahlen = _tmp != 0;
        _item.setAllowAuszahlen(_tmpAllowAuszahlen);
        final boolean _tmpIsAusgezahlt;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsAusgezahlt);
        _tmpIsAusgezahlt = _tmp_1 != 0;
        _item.setAusgezahlt(_tmpIsAusgezahlt);
        final long _tmpDateAusgezahlt;
        _tmpDateAusgezahlt = _cursor.getLong(_cursorIndexOfDateAusgezahlt);
        _item.setDateAusgezahlt(_tmpDateAusgezahlt);
        final String _tmpCashRegisterId;
        if (_cursor.isNull(_cursorIndexOfCashRegisterId)) {
          _tmpCashRegisterId = null;
        } else {
          _tmpCashRegisterId = _cursor.getString(_cursorIndexOfCashRegisterId);
        }
        _item.setCashRegisterId(_tmpCashRegisterId);
        final int _tmpTypeAuszahlung;
        _tmpTypeAuszahlung = _cursor.getInt(_cursorIndexOfTypeAuszahlung);
        _item.setTypeAuszahlung(_tmpTypeAuszahlung);
        final long _tmpDateLohnAuszahltExport;
        _tmpDateLohnAuszahltExport = _cursor.getLong(_cursorIndexOfDateLohnAuszahltExport);
        // Last column of the row; after this setter the record is added and the cursor advances.
        _item.setDateLohnAuszahltExport(_tmpDateLohnAuszahltExport);
        _result.add(_item);
      }
      // Holds one InvoiceRecord per table row; an empty table gives an empty list.
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
