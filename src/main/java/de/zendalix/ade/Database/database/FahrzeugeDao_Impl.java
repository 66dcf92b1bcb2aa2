/*
 * Stores VehicleRecord objects as rows of the SQLite table Fahrzeuge and reads them back, all
 * through the one RoomDatabase passed to the constructor. Single-record insert, update and delete
 * go through entity adapters that bind all 24 columns, or only uid for delete. Three bulk
 * statements clear the Active flag on every row, set it on rows with a given ID, and empty the
 * table. Each write method opens its own transaction, and each read acquires a pooled query, walks
 * a cursor and releases both. The readers turn each row into a new VehicleRecord, column by
 * column.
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
import app.model.VehicleRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements the FahrzeugeDao interface nested in DB_Fahrzeuge_Database. Every public method is
 * blocking and checks first that it is not called from inside a suspending transaction. No method
 * keeps a cursor or statement open after it returns.
 */
public final class FahrzeugeDao_Impl implements DB_Fahrzeuge_Database.FahrzeugeDao {
  /**
   * The database handle shared by all adapters and statements below, and used for every
   * transaction and query. It is set once in the constructor and never replaced.
   */
  private final RoomDatabase __db;

  /**
   * Builds and runs the INSERT OR ABORT statement for one VehicleRecord; its bind method fills all
   * 24 placeholders.
   */
  private final EntityInsertionAdapter __insertAdapter;

  /**
   * Deletes by uid alone; none of the other fields of the record passed in affect which row is
   * removed.
   */
  private final EntityDeletionOrUpdateAdapter __deleteAdapter;

  /**
   * Rewrites every column of the row whose uid matches the record's uid, using 25 bound values.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapter;

  /**
   * Shared statement that sets Active to 0 on every row; deleteOlds is its only user in this
   * class.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeactivateAll;

  /**
   * Shared statement that sets Active to 1 on rows with a given ID; deleteById binds its single
   * argument.
   */
  private final SharedSQLiteStatement __preparedStmtOfActivate;

  /**
   * Shared statement that removes all rows from Fahrzeuge; used by truncate.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only stores the database and wires up the adapters and statements, each of which supplies its
   * SQL through createQuery. The constructor itself runs no query.
   */
  public FahrzeugeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insertion adapter typed to VehicleRecord; the table and column names in its SQL must match
    // the columns that the readers below look up by name.
    this.__insertAdapter = new EntityInsertionAdapter<VehicleRecord>(__db) {
      @Override
      protected String createQuery() {
        // Column order here fixes the bind positions used below: uid is 1, Active is 2, KdNr is 3,
        // and so on up to EK at 24. With nullif(?, 0), a uid of 0 goes in as NULL rather than 0,
        // while a uid of 7 goes in as 7. OR ABORT makes a constraint conflict throw instead of
        // silently replacing or skipping the row.
        return "INSERT OR ABORT INTO `Fahrzeuge` (`uid`,`Active`,`KdNr`,`ID`,`Typ`,`Kennzeichen`,`Aufbau`,`Alias`,`Fin`,`Zu1`,`Zu2`,`Versbei`,`Versnr`,`Bj`,`HU`,`AU`,`SP`,`TP`,`Lange`,`Breite`,`Hohe`,`Nutzl`,`GG`,`EK`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, VehicleRecord entity) {
        // The uid is bound as a long, and the nullif in the SQL decides whether it is stored as
        // given or as NULL.
        statement.bindLong(1, entity.getUid());
        // Active is stored as the integer 1 for true and 0 for false; the readers turn any
        // non-zero value back into true.
        final int _tmp = entity.isActive() ? 1 : 0;
        statement.bindLong(2, _tmp);
        // Each nullable field takes bindNull when null, so bindString is only ever called with a
        // non-null string. Positions 3 to 24 follow the column list in the SQL string.
        if (entity.getKdNr() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getKdNr());
        }
        if (entity.getId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getId());
        }
        if (entity.getTyp() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getTyp());
        }
        if (entity.getKennzeichen() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getKennzeichen());
        }
        if (entity.getAufbau() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getAufbau());
        }
        if (entity.getAlias() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getAlias());
        }
        if (entity.getFin() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getFin());
        }
        if (entity.getZu1() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getZu1());
        }
        if (entity.getZu2() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getZu2());
        }
        if (entity.getVersbei() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getVersbei());
        }
        if (entity.getVersnr() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getVersnr());
        }
        if (entity.getBj() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getBj());
        }
        if (entity.getHu() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getHu());
        }
        if (entity.getAu() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getAu());
        }
        if (entity.getSp() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getSp());
        }
        if (entity.getTp() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getTp());
        }
        if (entity.getLange() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getLange());
        }
        if (entity.getBreite() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getBreite());
        }
        if (entity.getHohe() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getHohe());
        }
        if (entity.getNutzl() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getNutzl());
        }
        if (entity.getGg() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getGg());
        }
        if (entity.getEk() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getEk());
        }
      }
    };
    // Deletion adapter keyed on uid; the record passed in only has to carry the uid of the row to
    // remove.
    this.__deleteAdapter = new EntityDeletionOrUpdateAdapter<VehicleRecord>(__db) {
      @Override
      protected String createQuery() {
        // A single placeholder, so the bind below fills position 1 only.
        return "DELETE FROM `Fahrzeuge` WHERE `uid` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, VehicleRecord entity) {
        // Only the uid is read from the entity; a record whose uid is in no row deletes nothing.
        statement.bindLong(1, entity.getUid());
      }
    };
    // Update adapter with the same column order as the insert adapter plus one extra placeholder
    // for the WHERE clause.
    this.__updateAdapter = new EntityDeletionOrUpdateAdapter<VehicleRecord>(__db) {
      @Override
      protected String createQuery() {
        // Placeholders 1 to 24 set the columns in the same order as the INSERT, and placeholder 25
        // is the uid in the WHERE clause. Because both come from the same getUid, the key of the
        // row is written back unchanged. OR ABORT makes a constraint conflict throw and stop the
        // statement.
        return "UPDATE OR ABORT `Fahrzeuge` SET `uid` = ?,`Active` = ?,`KdNr` = ?,`ID` = ?,`Typ` = ?,`Kennzeichen` = ?,`Aufbau` = ?,`Alias` = ?,`Fin` = ?,`Zu1` = ?,`Zu2` = ?,`Versbei` = ?,`Versnr` = ?,`Bj` = ?,`HU` = ?,`AU` = ?,`SP` = ?,`TP` = ?,`Lange` = ?,`Breite` = ?,`Hohe` = ?,`Nutzl` = ?,`GG` = ?,`EK` = ? WHERE `uid` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, VehicleRecord entity) {
        // Positions 1 to 24 repeat the insert binding exactly, so an update writes every field,
        // including nulls, over the stored row.
        statement.bindLong(1, entity.getUid());
        final int _tmp = entity.isActive() ? 1 : 0;
        statement.bindLong(2, _tmp);
        if (entity.getKdNr() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getKdNr());
        }
        if (entity.getId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getId());
        }
        if (entity.getTyp() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getTyp());
        }
        if (entity.getKennzeichen() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getKennzeichen());
        }
        if (entity.getAufbau() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getAufbau());
        }
        if (entity.getAlias() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getAlias());
        }
        if (entity.getFin() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getFin());
        }
        if (entity.getZu1() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getZu1());
        }
        if (entity.getZu2() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getZu2());
        }
        if (entity.getVersbei() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getVersbei());
        }
        if (entity.getVersnr() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getVersnr());
        }
        if (entity.getBj() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getBj());
        }
        if (entity.getHu() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getHu());
        }
        if (entity.getAu() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getAu());
        }
        if (entity.getSp() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getSp());
        }
        if (entity.getTp() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getTp());
        }
        if (entity.getLange() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getLange());
        }
        if (entity.getBreite() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getBreite());
        }
        if (entity.getHohe() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getHohe());
        }
        if (entity.getNutzl() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getNutzl());
        }
        if (entity.getGg() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getGg());
        }
        if (entity.getEk() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getEk());
        }
        // Position 25 selects the row to rewrite. For a record with uid 7, the statement sets uid
        // = 7 and every other column, WHERE uid = 7; if no row has uid 7, nothing changes.
        statement.bindLong(25, entity.getUid());
      }
    };
    // The text of this statement has no placeholders, so acquire and release alone are enough to
    // reuse it.
    this.__preparedStmtOfDeactivateAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in the table gets Active = 0, whatever its current value.
        final String _query = "UPDATE Fahrzeuge SET Active = 0";
        return _query;
      }
    };
    // One placeholder, the value compared with the ID column.
    this.__preparedStmtOfActivate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Every row whose ID equals the bound value gets Active = 1. Rows with other IDs keep
        // whatever Active value they had.
        final String _query = "UPDATE Fahrzeuge SET Active = 1 WHERE ID =?";
        return _query;
      }
    };
    // This statement has no placeholders and is reused across calls in the same way.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row, leaving an empty table that the list readers return as an empty list.
        final String _query = "DELETE FROM Fahrzeuge";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because every column here is bound and read as a string, long, int or
   * boolean, so no type converters take part.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Adds one row for the given record inside its own transaction. When called inside a caller's
   * transaction, this one nests, and a throw here marks the outer transaction as failed too.
   */
  @Override
  public void insert(final VehicleRecord vehicle) {
    // setTransactionSuccessful() comes after the adapter call inside the try, so it is reached only
    // when that call returns without throwing. endTransaction() runs in the finally either way.
    __db.assertNotSuspendingTransaction();
    // Starting the transaction before the adapter call means the row is either fully written or
    // not at all.
    __db.beginTransaction();
    try {
      // With OR ABORT, a duplicate or other constraint conflict throws here and skips
      // setTransactionSuccessful().
      __insertAdapter.insert(vehicle);
      __db.setTransactionSuccessful();
    } finally {
      // Ending without a prior setTransactionSuccessful rolls back whatever the adapter did.
      __db.endTransaction();
    }
  }

  /**
   * Removes the row whose uid equals the record's uid; the record's other fields are ignored.
   */
  @Override
  public void delete(final VehicleRecord vehicle) {
    // Throws if this blocking call is made from inside a suspending transaction, before any
    // database work starts.
    __db.assertNotSuspendingTransaction();
    // The transaction wraps a single DELETE, so its role is to give the same commit or rollback
    // behaviour as insert and update.
    __db.beginTransaction();
    try {
      // Deleting a uid that is not in the table does not throw, so setTransactionSuccessful() is
      // still reached.
      __deleteAdapter.handle(vehicle);
      __db.setTransactionSuccessful();
    } finally {
      // Commits if setTransactionSuccessful ran, and rolls back otherwise.
      __db.endTransaction();
    }
  }

  /**
   * Overwrites all 24 columns of the row matching the record's uid. Any field left null in the
   * record becomes NULL in the table.
   */
  @Override
  public void update(final VehicleRecord vehicle) {
    // The same guard as in insert and delete, checked before the transaction begins.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An update that matches no row does not throw, so setTransactionSuccessful() is still
      // reached.
      __updateAdapter.handle(vehicle);
      __db.setTransactionSuccessful();
    } finally {
      // Closes the transaction opened above on both the normal and the exceptional path.
      __db.endTransaction();
    }
  }

  // Marks every vehicle as inactive
  @Override
  public void deleteOlds() {
    // Sets Active to 0 on every row, so getFirst returns null until some row is set active again.
    // Calling this and then deleteById(x) leaves active exactly the rows whose ID is x. The two
    // calls run in separate transactions, so a getFirst between them sees no active row.
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement; the outer finally gives it back through
    // release.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeactivateAll.acquire();
    try {
      // The transaction is opened inside the outer try so that release runs even if
      // beginTransaction throws.
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the count of changed rows, which this void method does not
        // return.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        // Rolls back unless setTransactionSuccessful was reached.
        __db.endTransaction();
      }
    } finally {
      // release(_stmt) in the outer finally pairs with acquire() above, and it still runs when the
      // inner block throws.
      __preparedStmtOfDeactivateAll.release(_stmt);
    }
  }

  // Marks the vehicles with the given ID as active
  @Override
  public void deleteById(final String kennzeichen) {
    // The argument is compared with the ID column, not with the Kennzeichen column. If several
    // rows share that ID, all of them are set active; rows already active stay active.
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction begins, and is released in the
    // outer finally below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfActivate.acquire();
    // A null argument takes bindNull. In SQL, ID = NULL is never true, so that case changes no
    // row.
    if (kennzeichen == null) {
      _stmt.bindNull(1);
    } else {
      // The value is bound as text, so the comparison with ID follows SQLite's rules for a text
      // operand.
      _stmt.bindString(1, kennzeichen);
    }
    try {
      __db.beginTransaction();
      try {
        // A value that matches no ID changes no row and throws nothing, so the transaction still
        // commits.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Returns the shared statement so the next call can acquire it again.
      __preparedStmtOfActivate.release(_stmt);
    }
  }

  /**
   * Deletes all rows in one statement inside its own transaction. A later getAll returns an empty
   * list, and getFirst, findById and findByKeys return null.
   */
  @Override
  public void truncate() {
    // Checked before the statement is acquired, so a call from the wrong context acquires nothing.
    __db.assertNotSuspendingTransaction();
    // This follows the same acquire, then transaction, then release order as deleteOlds and
    // deleteById.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // If the delete throws, setTransactionSuccessful is skipped and the rows stay in place.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Runs after endTransaction, whether the delete succeeded or threw.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Returns one row whose Active value is 1, or null if no row is active. Without ORDER BY, SQLite
   * does not fix which active row comes first when several exist.
   */
  @Override
  public VehicleRecord getFirst() {
    // Active=1 matches only the exact value 1. A row holding 2 is not returned, although the
    // readers would turn that 2 into true.
    final String _sql = "SELECT * FROM Fahrzeuge WHERE Active=1 Limit 1";
    // Takes a pooled query object with zero argument slots, matching the placeholder-free SQL; it
    // goes back to the pool in the finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false argument keeps the cursor as returned rather than copying it, and null passes no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All 24 column positions are resolved by name once, before any row is read. A column
      // missing from the result would throw here, before a record is built.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "Active");
      final int _cursorIndexOfKdNr = CursorUtil.getColumnIndexOrThrow(_cursor, "KdNr");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfTyp = CursorUtil.getColumnIndexOrThrow(_cursor, "Typ");
      final int _cursorIndexOfKennzeichen = CursorUtil.getColumnIndexOrThrow(_cursor, "Kennzeichen");
      final int _cursorIndexOfAufbau = CursorUtil.getColumnIndexOrThrow(_cursor, "Aufbau");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "Alias");
      final int _cursorIndexOfFin = CursorUtil.getColumnIndexOrThrow(_cursor, "Fin");
      final int _cursorIndexOfZu1 = CursorUtil.getColumnIndexOrThrow(_cursor, "Zu1");
      final int _cursorIndexOfZu2 = CursorUtil.getColumnIndexOrThrow(_cursor, "Zu2");
      final int _cursorIndexOfVersbei = CursorUtil.getColumnIndexOrThrow(_cursor, "Versbei");
      final int _cursorIndexOfVersnr = CursorUtil.getColumnIndexOrThrow(_cursor, "Versnr");
      final int _cursorIndexOfBj = CursorUtil.getColumnIndexOrThrow(_cursor, "Bj");
      final int _cursorIndexOfHu = CursorUtil.getColumnIndexOrThrow(_cursor, "HU");
      final int _cursorIndexOfAu = CursorUtil.getColumnIndexOrThrow(_cursor, "AU");
      final int _cursorIndexOfSp = CursorUtil.getColumnIndexOrThrow(_cursor, "SP");
      final int _cursorIndexOfTp = CursorUtil.getColumnIndexOrThrow(_cursor, "TP");
      final int _cursorIndexOfLange = CursorUtil.getColumnIndexOrThrow(_cursor, "Lange");
      final int _cursorIndexOfBreite = CursorUtil.getColumnIndexOrThrow(_cursor, "Breite");
      final int _cursorIndexOfHohe = CursorUtil.getColumnIndexOrThrow(_cursor, "Hohe");
      final int _cursorIndexOfNutzl = CursorUtil.getColumnIndexOrThrow(_cursor, "Nutzl");
      final int _cursorIndexOfGg = CursorUtil.getColumnIndexOrThrow(_cursor, "GG");
      final int _cursorIndexOfEk = CursorUtil.getColumnIndexOrThrow(_cursor, "EK");
      final VehicleRecord _result;
      // moveToFirst is false on an empty result, which leads to the null return below.
      if (_cursor.moveToFirst()) {
        final String _tmpKdNr;
        // Each text field checks isNull before getString, so a NULL column gives a null field on
        // the record.
        if (_cursor.isNull(_cursorIndexOfKdNr)) {
          _tmpKdNr = null;
        } else {
          _tmpKdNr = _cursor.getString(_cursorIndexOfKdNr);
        }
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpTyp;
        if (_cursor.isNull(_cursorIndexOfTyp)) {
          _tmpTyp = null;
        } else {
          _tmpTyp = _cursor.getString(_cursorIndexOfTyp);
        }
        final String _tmpKennzeichen;
        if (_cursor.isNull(_cursorIndexOfKennzeichen)) {
          _tmpKennzeichen = null;
        } else {
          _tmpKennzeichen = _cursor.getString(_cursorIndexOfKennzeichen);
        }
        final String _tmpAufbau;
        if (_cursor.isNull(_cursorIndexOfAufbau)) {
          _tmpAufbau = null;
        } else {
          _tmpAufbau = _cursor.getString(_cursorIndexOfAufbau);
        }
        final String _tmpAlias;
        if (_cursor.isNull(_cursorIndexOfAlias)) {
          _tmpAlias = null;
        } else {
          _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        }
        final String _tmpFin;
        if (_cursor.isNull(_cursorIndexOfFin)) {
          _tmpFin = null;
        } else {
          _tmpFin = _cursor.getString(_cursorIndexOfFin);
        }
        final String _tmpZu1;
        if (_cursor.isNull(_cursorIndexOfZu1)) {
          _tmpZu1 = null;
        } else {
          _tmpZu1 = _cursor.getString(_cursorIndexOfZu1);
        }
        final String _tmpZu2;
        if (_cursor.isNull(_cursorIndexOfZu2)) {
          _tmpZu2 = null;
        } else {
          _tmpZu2 = _cursor.getString(_cursorIndexOfZu2);
        }
        final String _tmpVersbei;
        if (_cursor.isNull(_cursorIndexOfVersbei)) {
          _tmpVersbei = null;
        } else {
          _tmpVersbei = _cursor.getString(_cursorIndexOfVersbei);
        }
        final String _tmpVersnr;
        if (_cursor.isNull(_cursorIndexOfVersnr)) {
          _tmpVersnr = null;
        } else {
          _tmpVersnr = _cursor.getString(_cursorIndexOfVersnr);
        }
        final String _tmpBj;
        if (_cursor.isNull(_cursorIndexOfBj)) {
          _tmpBj = null;
        } else {
          _tmpBj = _cursor.getString(_cursorIndexOfBj);
        }
        final String _tmpHu;
        if (_cursor.isNull(_cursorIndexOfHu)) {
          _tmpHu = null;
        } else {
          _tmpHu = _cursor.getString(_cursorIndexOfHu);
        }
        final String _tmpAu;
        if (_cursor.isNull(_cursorIndexOfAu)) {
          _tmpAu = null;
        } else {
          _tmpAu = _cursor.getString(_cursorIndexOfAu);
        }
        final String _tmpSp;
        if (_cursor.isNull(_cursorIndexOfSp)) {
          _tmpSp = null;
        } else {
          _tmpSp = _cursor.getString(_cursorIndexOfSp);
        }
        final String _tmpTp;
        if (_cursor.isNull(_cursorIndexOfTp)) {
          _tmpTp = null;
        } else {
          _tmpTp = _cursor.getString(_cursorIndexOfTp);
        }
        final String _tmpLange;
        if (_cursor.isNull(_cursorIndexOfLange)) {
          _tmpLange = null;
        } else {
          _tmpLange = _cursor.getString(_cursorIndexOfLange);
        }
        final String _tmpBreite;
        if (_cursor.isNull(_cursorIndexOfBreite)) {
          _tmpBreite = null;
        } else {
          _tmpBreite = _cursor.getString(_cursorIndexOfBreite);
        }
        final String _tmpHohe;
        if (_cursor.isNull(_cursorIndexOfHohe)) {
          _tmpHohe = null;
        } else {
          _tmpHohe = _cursor.getString(_cursorIndexOfHohe);
        }
        final String _tmpNutzl;
        if (_cursor.isNull(_cursorIndexOfNutzl)) {
          _tmpNutzl = null;
        } else {
          _tmpNutzl = _cursor.getString(_cursorIndexOfNutzl);
        }
        final String _tmpGg;
        if (_cursor.isNull(_cursorIndexOfGg)) {
          _tmpGg = null;
        } else {
          _tmpGg = _cursor.getString(_cursorIndexOfGg);
        }
        final String _tmpEk;
        if (_cursor.isNull(_cursorIndexOfEk)) {
          _tmpEk = null;
        } else {
          _tmpEk = _cursor.getString(_cursorIndexOfEk);
        }
        // The record is built only after every text column has been read into a local.
        _result = new VehicleRecord();
        // uid is read with getInt, while the insert and update adapters bind it with bindLong.
        _result.setUid(_cursor.getInt(_cursorIndexOfUid));
        final boolean _tmpActive;
        // Any non-zero integer counts as active: 1 gives true, 0 gives false.
        _tmpActive = _cursor.getInt(_cursorIndexOfActive) != 0;
        _result.setActive(_tmpActive);
        _result.setKdNr(_tmpKdNr);
        _result.setId(_tmpId);
        _result.setTyp(_tmpTyp);
        _result.setKennzeichen(_tmpKennzeichen);
        _result.setAufbau(_tmpAufbau);
        _result.setAlias(_tmpAlias);
        _result.setFin(_tmpFin);
        _result.setZu1(_tmpZu1);
        _result.setZu2(_tmpZu2);
        _result.setVersbei(_tmpVersbei);
        _result.setVersnr(_tmpVersnr);
        _result.setBj(_tmpBj);
        _result.setHu(_tmpHu);
        _result.setAu(_tmpAu);
        _result.setSp(_tmpSp);
        _result.setTp(_tmpTp);
        _result.setLange(_tmpLange);
        _result.setBreite(_tmpBreite);
        _result.setHohe(_tmpHohe);
        _result.setNutzl(_tmpNutzl);
        _result.setGg(_tmpGg);
        _result.setEk(_tmpEk);
      } else {
        // No matching row gives null rather than an empty record, so callers must check for null.
        _result = null;
      }
      // The finally below still closes the cursor and releases the query after this value is
      // chosen.
      return _result;
    } finally {
      // The cursor is closed before _statement.release(), and both run on every exit path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one row matching both ID and KdNr, returning null when none matches. If either
   * argument is null, the condition cannot be true, so the result is null. Several matching rows
   * yield just the first one SQLite returns.
   */
  @Override
  public VehicleRecord findByKeys(final String id, final String kdnr) {
    // Both conditions must hold; for example ID "A" with KdNr "1" does not match a row holding ID
    // "A" and KdNr "2".
    final String _sql = "SELECT * FROM Fahrzeuge WHERE ID=? AND KdNr=? Limit 1";
    // Two argument slots, one for each placeholder, filled in order below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Slot 1 belongs to the ID placeholder, which comes first in the SQL.
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Slot 2 belongs to KdNr, the second placeholder.
    _argIndex = 2;
    if (kdnr == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, kdnr);
    }
    __db.assertNotSuspendingTransaction();
    // Runs with both slots already bound; the cursor holds at most one row because of Limit 1.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "Active");
      final int _cursorIndexOfKdNr = CursorUtil.getColumnIndexOrThrow(_cursor, "KdNr");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfTyp = CursorUtil.getColumnIndexOrThrow(_cursor, "Typ");
      final int _cursorIndexOfKennzeichen = CursorUtil.getColumnIndexOrThrow(_cursor, "Kennzeichen");
      final int _cursorIndexOfAufbau = CursorUtil.getColumnIndexOrThrow(_cursor, "Aufbau");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "Alias");
      final int _cursorIndexOfFin = CursorUtil.getColumnIndexOrThrow(_cursor, "Fin");
      final int _cursorIndexOfZu1 = CursorUtil.getColumnIndexOrThrow(_cursor, "Zu1");
      final int _cursorIndexOfZu2 = CursorUtil.getColumnIndexOrThrow(_cursor, "Zu2");
      final int _cursorIndexOfVersbei = CursorUtil.getColumnIndexOrThrow(_cursor, "Versbei");
      final int _cursorIndexOfVersnr = CursorUtil.getColumnIndexOrThrow(_cursor, "Versnr");
      final int _cursorIndexOfBj = CursorUtil.getColumnIndexOrThrow(_cursor, "Bj");
      final int _cursorIndexOfHu = CursorUtil.getColumnIndexOrThrow(_cursor, "HU");
      final int _cursorIndexOfAu = CursorUtil.getColumnIndexOrThrow(_cursor, "AU");
      final int _cursorIndexOfSp = CursorUtil.getColumnIndexOrThrow(_cursor, "SP");
      final int _cursorIndexOfTp = CursorUtil.getColumnIndexOrThrow(_cursor, "TP");
      final int _cursorIndexOfLange = CursorUtil.getColumnIndexOrThrow(_cursor, "Lange");
      final int _cursorIndexOfBreite = CursorUtil.getColumnIndexOrThrow(_cursor, "Breite");
      final int _cursorIndexOfHohe = CursorUtil.getColumnIndexOrThrow(_cursor, "Hohe");
      final int _cursorIndexOfNutzl = CursorUtil.getColumnIndexOrThrow(_cursor, "Nutzl");
      final int _cursorIndexOfGg = CursorUtil.getColumnIndexOrThrow(_cursor, "GG");
      final int _cursorIndexOfEk = CursorUtil.getColumnIndexOrThrow(_cursor, "EK");
      final VehicleRecord _result;
      // The row-to-record mapping from here on is the same as in getFirst.
      if (_cursor.moveToFirst()) {
        final String _tmpKdNr;
        if (_cursor.isNull(_cursorIndexOfKdNr)) {
          _tmpKdNr = null;
        } else {
          _tmpKdNr = _cursor.getString(_cursorIndexOfKdNr);
        }
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpTyp;
        if (_cursor.isNull(_cursorIndexOfTyp)) {
          _tmpTyp = null;
        } else {
          _tmpTyp = _cursor.getString(_cursorIndexOfTyp);
        }
        final String _tmpKennzeichen;
        if (_cursor.isNull(_cursorIndexOfKennzeichen)) {
          _tmpKennzeichen = null;
        } else {
          _tmpKennzeichen = _cursor.getString(_cursorIndexOfKennzeichen);
        }
        final String _tmpAufbau;
        if (_cursor.isNull(_cursorIndexOfAufbau)) {
          _tmpAufbau = null;
        } else {
          _tmpAufbau = _cursor.getString(_cursorIndexOfAufbau);
        }
        final String _tmpAlias;
        if (_cursor.isNull(_cursorIndexOfAlias)) {
          _tmpAlias = null;
        } else {
          _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        }
        final String _tmpFin;
        if (_cursor.isNull(_cursorIndexOfFin)) {
          _tmpFin = null;
        } else {
          _tmpFin = _cursor.getString(_cursorIndexOfFin);
        }
        final String _tmpZu1;
        if (_cursor.isNull(_cursorIndexOfZu1)) {
          _tmpZu1 = null;
        } else {
          _tmpZu1 = _cursor.getString(_cursorIndexOfZu1);
        }
        final String _tmpZu2;
        if (_cursor.isNull(_cursorIndexOfZu2)) {
          _tmpZu2 = null;
        } else {
          _tmpZu2 = _cursor.getString(_cursorIndexOfZu2);
        }
        final String _tmpVersbei;
        if (_cursor.isNull(_cursorIndexOfVersbei)) {
          _tmpVersbei = null;
        } else {
          _tmpVersbei = _cursor.getString(_cursorIndexOfVersbei);
        }
        final String _tmpVersnr;
        if (_cursor.isNull(_cursorIndexOfVersnr)) {
          _tmpVersnr = null;
        } else {
          _tmpVersnr = _cursor.getString(_cursorIndexOfVersnr);
        }
        final String _tmpBj;
        if (_cursor.isNull(_cursorIndexOfBj)) {
          _tmpBj = null;
        } else {
          _tmpBj = _cursor.getString(_cursorIndexOfBj);
        }
        final String _tmpHu;
        if (_cursor.isNull(_cursorIndexOfHu)) {
          _tmpHu = null;
        } else {
          _tmpHu = _cursor.getString(_cursorIndexOfHu);
        }
        final String _tmpAu;
        if (_cursor.isNull(_cursorIndexOfAu)) {
          _tmpAu = null;
        } else {
          _tmpAu = _cursor.getString(_cursorIndexOfAu);
        }
        final String _tmpSp;
        if (_cursor.isNull(_cursorIndexOfSp)) {
          _tmpSp = null;
        } else {
          _tmpSp = _cursor.getString(_cursorIndexOfSp);
        }
        final String _tmpTp;
        if (_cursor.isNull(_cursorIndexOfTp)) {
          _tmpTp = null;
        } else {
          _tmpTp = _cursor.getString(_cursorIndexOfTp);
        }
        final String _tmpLange;
        if (_cursor.isNull(_cursorIndexOfLange)) {
          _tmpLange = null;
        } else {
          _tmpLange = _cursor.getString(_cursorIndexOfLange);
        }
        final String _tmpBreite;
        if (_cursor.isNull(_cursorIndexOfBreite)) {
          _tmpBreite = null;
        } else {
          _tmpBreite = _cursor.getString(_cursorIndexOfBreite);
        }
        final String _tmpHohe;
        if (_cursor.isNull(_cursorIndexOfHohe)) {
          _tmpHohe = null;
        } else {
          _tmpHohe = _cursor.getString(_cursorIndexOfHohe);
        }
        final String _tmpNutzl;
        if (_cursor.isNull(_cursorIndexOfNutzl)) {
          _tmpNutzl = null;
        } else {
          _tmpNutzl = _cursor.getString(_cursorIndexOfNutzl);
        }
        final String _tmpGg;
        if (_cursor.isNull(_cursorIndexOfGg)) {
          _tmpGg = null;
        } else {
          _tmpGg = _cursor.getString(_cursorIndexOfGg);
        }
        final String _tmpEk;
        if (_cursor.isNull(_cursorIndexOfEk)) {
          _tmpEk = null;
        } else {
          _tmpEk = _cursor.getString(_cursorIndexOfEk);
        }
        // The new record is filled only from the cursor's columns; none of the arguments are
        // copied into it.
        _result = new VehicleRecord();
        _result.setUid(_cursor.getInt(_cursorIndexOfUid));
        final boolean _tmpActive;
        _tmpActive = _cursor.getInt(_cursorIndexOfActive) != 0;
        _result.setActive(_tmpActive);
        _result.setKdNr(_tmpKdNr);
        _result.setId(_tmpId);
        _result.setTyp(_tmpTyp);
        _result.setKennzeichen(_tmpKennzeichen);
        _result.setAufbau(_tmpAufbau);
        _result.setAlias(_tmpAlias);
        _result.setFin(_tmpFin);
        _result.setZu1(_tmpZu1);
        _result.setZu2(_tmpZu2);
        _result.setVersbei(_tmpVersbei);
        _result.setVersnr(_tmpVersnr);
        _result.setBj(_tmpBj);
        _result.setHu(_tmpHu);
        _result.setAu(_tmpAu);
        _result.setSp(_tmpSp);
        _result.setTp(_tmpTp);
        _result.setLange(_tmpLange);
        _result.setBreite(_tmpBreite);
        _result.setHohe(_tmpHohe);
        _result.setNutzl(_tmpNutzl);
        _result.setGg(_tmpGg);
        _result.setEk(_tmpEk);
      } else {
        // No row with this ID and KdNr gives null.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed on every path out of the try, including when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first row whose ID equals the argument, or null when there is none. A null id
   * binds NULL, which matches no row, so the result is null. If several rows share an ID, which
   * one is returned is not fixed.
   */
  @Override
  public VehicleRecord findById(final String id) {
    // Matches on ID alone, so KdNr and Active play no part in the lookup.
    final String _sql = "SELECT * FROM Fahrzeuge WHERE ID=? Limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Slot 1 receives either NULL or the id text.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "Active");
      final int _cursorIndexOfKdNr = CursorUtil.getColumnIndexOrThrow(_cursor, "KdNr");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfTyp = CursorUtil.getColumnIndexOrThrow(_cursor, "Typ");
      final int _cursorIndexOfKennzeichen = CursorUtil.getColumnIndexOrThrow(_cursor, "Kennzeichen");
      final int _cursorIndexOfAufbau = CursorUtil.getColumnIndexOrThrow(_cursor, "Aufbau");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "Alias");
      final int _cursorIndexOfFin = CursorUtil.getColumnIndexOrThrow(_cursor, "Fin");
      final int _cursorIndexOfZu1 = CursorUtil.getColumnIndexOrThrow(_cursor, "Zu1");
      final int _cursorIndexOfZu2 = CursorUtil.getColumnIndexOrThrow(_cursor, "Zu2");
      final int _cursorIndexOfVersbei = CursorUtil.getColumnIndexOrThrow(_cursor, "Versbei");
      final int _cursorIndexOfVersnr = CursorUtil.getColumnIndexOrThrow(_cursor, "Versnr");
      final int _cursorIndexOfBj = CursorUtil.getColumnIndexOrThrow(_cursor, "Bj");
      final int _cursorIndexOfHu = CursorUtil.getColumnIndexOrThrow(_cursor, "HU");
      final int _cursorIndexOfAu = CursorUtil.getColumnIndexOrThrow(_cursor, "AU");
      final int _cursorIndexOfSp = CursorUtil.getColumnIndexOrThrow(_cursor, "SP");
      final int _cursorIndexOfTp = CursorUtil.getColumnIndexOrThrow(_cursor, "TP");
      final int _cursorIndexOfLange = CursorUtil.getColumnIndexOrThrow(_cursor, "Lange");
      final int _cursorIndexOfBreite = CursorUtil.getColumnIndexOrThrow(_cursor, "Breite");
      final int _cursorIndexOfHohe = CursorUtil.getColumnIndexOrThrow(_cursor, "Hohe");
      final int _cursorIndexOfNutzl = CursorUtil.getColumnIndexOrThrow(_cursor, "Nutzl");
      final int _cursorIndexOfGg = CursorUtil.getColumnIndexOrThrow(_cursor, "GG");
      final int _cursorIndexOfEk = CursorUtil.getColumnIndexOrThrow(_cursor, "EK");
      final VehicleRecord _result;
      if (_cursor.moveToFirst()) {
        final String _tmpKdNr;
        if (_cursor.isNull(_cursorIndexOfKdNr)) {
          _tmpKdNr = null;
        } else {
          _tmpKdNr = _cursor.getString(_cursorIndexOfKdNr);
        }
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpTyp;
        if (_cursor.isNull(_cursorIndexOfTyp)) {
          _tmpTyp = null;
        } else {
          _tmpTyp = _cursor.getString(_cursorIndexOfTyp);
        }
        final String _tmpKennzeichen;
        if (_cursor.isNull(_cursorIndexOfKennzeichen)) {
          _tmpKennzeichen = null;
        } else {
          _tmpKennzeichen = _cursor.getString(_cursorIndexOfKennzeichen);
        }
        final String _tmpAufbau;
        if (_cursor.isNull(_cursorIndexOfAufbau)) {
          _tmpAufbau = null;
        } else {
          _tmpAufbau = _cursor.getString(_cursorIndexOfAufbau);
        }
        final String _tmpAlias;
        if (_cursor.isNull(_cursorIndexOfAlias)) {
          _tmpAlias = null;
        } else {
          _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        }
        final String _tmpFin;
        if (_cursor.isNull(_cursorIndexOfFin)) {
          _tmpFin = null;
        } else {
          _tmpFin = _cursor.getString(_cursorIndexOfFin);
        }
        final String _tmpZu1;
        if (_cursor.isNull(_cursorIndexOfZu1)) {
          _tmpZu1 = null;
        } else {
          _tmpZu1 = _cursor.getString(_cursorIndexOfZu1);
        }
        final String _tmpZu2;
        if (_cursor.isNull(_cursorIndexOfZu2)) {
          _tmpZu2 = null;
        } else {
          _tmpZu2 = _cursor.getString(_cursorIndexOfZu2);
        }
        final String _tmpVersbei;
        if (_cursor.isNull(_cursorIndexOfVersbei)) {
          _tmpVersbei = null;
        } else {
          _tmpVersbei = _cursor.getString(_cursorIndexOfVersbei);
        }
        final String _tmpVersnr;
        if (_cursor.isNull(_cursorIndexOfVersnr)) {
          _tmpVersnr = null;
        } else {
          _tmpVersnr = _cursor.getString(_cursorIndexOfVersnr);
        }
        final String _tmpBj;
        if (_cursor.isNull(_cursorIndexOfBj)) {
          _tmpBj = null;
        } else {
          _tmpBj = _cursor.getString(_cursorIndexOfBj);
        }
        final String _tmpHu;
        if (_cursor.isNull(_cursorIndexOfHu)) {
          _tmpHu = null;
        } else {
          _tmpHu = _cursor.getString(_cursorIndexOfHu);
        }
        final String _tmpAu;
        if (_cursor.isNull(_cursorIndexOfAu)) {
          _tmpAu = null;
        } else {
          _tmpAu = _cursor.getString(_cursorIndexOfAu);
        }
        final String _tmpSp;
        if (_cursor.isNull(_cursorIndexOfSp)) {
          _tmpSp = null;
        } else {
          _tmpSp = _cursor.getString(_cursorIndexOfSp);
        }
        final String _tmpTp;
        if (_cursor.isNull(_cursorIndexOfTp)) {
          _tmpTp = null;
        } else {
          _tmpTp = _cursor.getString(_cursorIndexOfTp);
        }
        final String _tmpLange;
        if (_cursor.isNull(_cursorIndexOfLange)) {
          _tmpLange = null;
        } else {
          _tmpLange = _cursor.getString(_cursorIndexOfLange);
        }
        final String _tmpBreite;
        if (_cursor.isNull(_cursorIndexOfBreite)) {
          _tmpBreite = null;
        } else {
          _tmpBreite = _cursor.getString(_cursorIndexOfBreite);
        }
        final String _tmpHohe;
        if (_cursor.isNull(_cursorIndexOfHohe)) {
          _tmpHohe = null;
        } else {
          _tmpHohe = _cursor.getString(_cursorIndexOfHohe);
        }
        final String _tmpNutzl;
        if (_cursor.isNull(_cursorIndexOfNutzl)) {
          _tmpNutzl = null;
        } else {
          _tmpNutzl = _cursor.getString(_cursorIndexOfNutzl);
        }
        final String _tmpGg;
        if (_cursor.isNull(_cursorIndexOfGg)) {
          _tmpGg = null;
        } else {
          _tmpGg = _cursor.getString(_cursorIndexOfGg);
        }
        final String _tmpEk;
        if (_cursor.isNull(_cursorIndexOfEk)) {
          _tmpEk = null;
        } else {
          _tmpEk = _cursor.getString(_cursorIndexOfEk);
        }
        _result = new VehicleRecord();
        _result.setUid(_cursor.getInt(_cursorIndexOfUid));
        final boolean _tmpActive;
        _tmpActive = _cursor.getInt(_cursorIndexOfActive) != 0;
        _result.setActive(_tmpActive);
        _result.setKdNr(_tmpKdNr);
        _result.setId(_tmpId);
        _result.setTyp(_tmpTyp);
        _result.setKennzeichen(_tmpKennzeichen);
        _result.setAufbau(_tmpAufbau);
        _result.setAlias(_tmpAlias);
        _result.setFin(_tmpFin);
        _result.setZu1(_tmpZu1);
        _result.setZu2(_tmpZu2);
        _result.setVersbei(_tmpVersbei);
        _result.setVersnr(_tmpVersnr);
        _result.setBj(_tmpBj);
        _result.setHu(_tmpHu);
        _result.setAu(_tmpAu);
        _result.setSp(_tmpSp);
        _result.setTp(_tmpTp);
        _result.setLange(_tmpLange);
        _result.setBreite(_tmpBreite);
        _result.setHohe(_tmpHohe);
        _result.setNutzl(_tmpNutzl);
        _result.setGg(_tmpGg);
        _result.setEk(_tmpEk);
      } else {
        // An id that is in no row gives null, as in the other single-row readers.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row of the table as a new list of records, in the order SQLite returns them. An
   * empty table gives an empty list, not null.
   */
  @Override
  public List<VehicleRecord> getAll() {
    // There is no WHERE clause, so active and inactive rows are both included.
    final String _sql = "SELECT * FROM Fahrzeuge";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "Active");
      final int _cursorIndexOfKdNr = CursorUtil.getColumnIndexOrThrow(_cursor, "KdNr");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfTyp = CursorUtil.getColumnIndexOrThrow(_cursor, "Typ");
      final int _cursorIndexOfKennzeichen = CursorUtil.getColumnIndexOrThrow(_cursor, "Kennzeichen");
      final int _cursorIndexOfAufbau = CursorUtil.getColumnIndexOrThrow(_cursor, "Aufbau");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "Alias");
      final int _cursorIndexOfFin = CursorUtil.getColumnIndexOrThrow(_cursor, "Fin");
      final int _cursorIndexOfZu1 = CursorUtil.getColumnIndexOrThrow(_cursor, "Zu1");
      final int _cursorIndexOfZu2 = CursorUtil.getColumnIndexOrThrow(_cursor, "Zu2");
      final int _cursorIndexOfVersbei = CursorUtil.getColumnIndexOrThrow(_cursor, "Versbei");
      final int _cursorIndexOfVersnr = CursorUtil.getColumnIndexOrThrow(_cursor, "Versnr");
      final int _cursorIndexOfBj = CursorUtil.getColumnIndexOrThrow(_cursor, "Bj");
      final int _cursorIndexOfHu = CursorUtil.getColumnIndexOrThrow(_cursor, "HU");
      final int _cursorIndexOfAu = CursorUtil.getColumnIndexOrThrow(_cursor, "AU");
      final int _cursorIndexOfSp = CursorUtil.getColumnIndexOrThrow(_cursor, "SP");
      final int _cursorIndexOfTp = CursorUtil.getColumnIndexOrThrow(_cursor, "TP");
      final int _cursorIndexOfLange = CursorUtil.getColumnIndexOrThrow(_cursor, "Lange");
      final int _cursorIndexOfBreite = CursorUtil.getColumnIndexOrThrow(_cursor, "Breite");
      final int _cursorIndexOfHohe = CursorUtil.getColumnIndexOrThrow(_cursor, "Hohe");
      final int _cursorIndexOfNutzl = CursorUtil.getColumnIndexOrThrow(_cursor, "Nutzl");
      final int _cursorIndexOfGg = CursorUtil.getColumnIndexOrThrow(_cursor, "GG");
      final int _cursorIndexOfEk = CursorUtil.getColumnIndexOrThrow(_cursor, "EK");
      // The list is sized from the cursor's row count before the loop, so it grows no further
      // while rows are added.
      final List<VehicleRecord> _result = new ArrayList<VehicleRecord>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits each row once and skips
      // straight to the return on an empty cursor.
      while (_cursor.moveToNext()) {
        final VehicleRecord _item;
        final String _tmpKdNr;
        if (_cursor.isNull(_cursorIndexOfKdNr)) {
          _tmpKdNr = null;
        } else {
          _tmpKdNr = _cursor.getString(_cursorIndexOfKdNr);
        }
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpTyp;
        if (_cursor.isNull(_cursorIndexOfTyp)) {
          _tmpTyp = null;
        } else {
          _tmpTyp = _cursor.getString(_cursorIndexOfTyp);
        }
        final String _tmpKennzeichen;
        if (_cursor.isNull(_cursorIndexOfKennzeichen)) {
          _tmpKennzeichen = null;
        } else {
          _tmpKennzeichen = _cursor.getString(_cursorIndexOfKennzeichen);
        }
        final String _tmpAufbau;
        if (_cursor.isNull(_cursorIndexOfAufbau)) {
          _tmpAufbau = null;
        } else {
          _tmpAufbau = _cursor.getString(_cursorIndexOfAufbau);
        }
        final String _tmpAlias;
        if (_cursor.isNull(_cursorIndexOfAlias)) {
          _tmpAlias = null;
        } else {
          _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        }
        final String _tmpFin;
        if (_cursor.isNull(_cursorIndexOfFin)) {
          _tmpFin = null;
        } else {
          _tmpFin = _cursor.getString(_cursorIndexOfFin);
        }
        final String _tmpZu1;
        if (_cursor.isNull(_cursorIndexOfZu1)) {
          _tmpZu1 = null;
        } else {
          _tmpZu1 = _cursor.getString(_cursorIndexOfZu1);
        }
        final String _tmpZu2;
        if (_cursor.isNull(_cursorIndexOfZu2)) {
          _tmpZu2 = null;
        } else {
          _tmpZu2 = _cursor.getString(_cursorIndexOfZu2);
        }
        final String _tmpVersbei;
        if (_cursor.isNull(_cursorIndexOfVersbei)) {
          _tmpVersbei = null;
        } else {
          _tmpVersbei = _cursor.getString(_cursorIndexOfVersbei);
        }
        final String _tmpVersnr;
        if (_cursor.isNull(_cursorIndexOfVersnr)) {
          _tmpVersnr = null;
        } else {
          _tmpVersnr = _cursor.getString(_cursorIndexOfVersnr);
        }
        final String _tmpBj;
        if (_cursor.isNull(_cursorIndexOfBj)) {
          _tmpBj = null;
        } else {
          _tmpBj = _cursor.getString(_cursorIndexOfBj);
        }
        final String _tmpHu;
        if (_cursor.isNull(_cursorIndexOfHu)) {
          _tmpHu = null;
        } else {
          _tmpHu = _cursor.getString(_cursorIndexOfHu);
        }
        final String _tmpAu;
        if (_cursor.isNull(_cursorIndexOfAu)) {
          _tmpAu = null;
        } else {
          _tmpAu = _cursor.getString(_cursorIndexOfAu);
        }
        final String _tmpSp;
        if (_cursor.isNull(_cursorIndexOfSp)) {
          _tmpSp = null;
        } else {
          _tmpSp = _cursor.getString(_cursorIndexOfSp);
        }
        final String _tmpTp;
        if (_cursor.isNull(_cursorIndexOfTp)) {
          _tmpTp = null;
        } else {
          _tmpTp = _cursor.getString(_cursorIndexOfTp);
        }
        final String _tmpLange;
        if (_cursor.isNull(_cursorIndexOfLange)) {
          _tmpLange = null;
        } else {
          _tmpLange = _cursor.getString(_cursorIndexOfLange);
        }
        final String _tmpBreite;
        if (_cursor.isNull(_cursorIndexOfBreite)) {
          _tmpBreite = null;
        } else {
          _tmpBreite = _cursor.getString(_cursorIndexOfBreite);
        }
        final String _tmpHohe;
        if (_cursor.isNull(_cursorIndexOfHohe)) {
          _tmpHohe = null;
        } else {
          _tmpHohe = _cursor.getString(_cursorIndexOfHohe);
        }
        final String _tmpNutzl;
        if (_cursor.isNull(_cursorIndexOfNutzl)) {
          _tmpNutzl = null;
        } else {
          _tmpNutzl = _cursor.getString(_cursorIndexOfNutzl);
        }
        final String _tmpGg;
        if (_cursor.isNull(_cursorIndexOfGg)) {
          _tmpGg = null;
        } else {
          _tmpGg = _cursor.getString(_cursorIndexOfGg);
        }
        final String _tmpEk;
        if (_cursor.isNull(_cursorIndexOfEk)) {
          _tmpEk = null;
        } else {
          _tmpEk = _cursor.getString(_cursorIndexOfEk);
        }
        _item = new VehicleRecord();
        _item.setUid(_cursor.getInt(_cursorIndexOfUid));
        final boolean _tmpActive;
        _tmpActive = _cursor.getInt(_cursorIndexOfActive) != 0;
        _item.setActive(_tmpActive);
        _item.setKdNr(_tmpKdNr);
        _item.setId(_tmpId);
        _item.setTyp(_tmpTyp);
        _item.setKennzeichen(_tmpKennzeichen);
        _item.setAufbau(_tmpAufbau);
        _item.setAlias(_tmpAlias);
        _item.setFin(_tmpFin);
        _item.setZu1(_tmpZu1);
        _item.setZu2(_tmpZu2);
        _item.setVersbei(_tmpVersbei);
        _item.setVersnr(_tmpVersnr);
        _item.setBj(_tmpBj);
        _item.setHu(_tmpHu);
        _item.setAu(_tmpAu);
        _item.setSp(_tmpSp);
        _item.setTp(_tmpTp);
        _item.setLange(_tmpLange);
        _item.setBreite(_tmpBreite);
        _item.setHohe(_tmpHohe);
        _item.setNutzl(_tmpNutzl);
        _item.setGg(_tmpGg);
        _item.setEk(_tmpEk);
        // Each row yields its own new VehicleRecord, added in cursor order.
        _result.add(_item);
      }
      // The caller gets the list built in this call, and no other reference to it is kept here.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns all rows whose KdNr equals the argument, with the same row mapping as getAll. No
   * match, or a null kdnr, gives an empty list.
   */
  @Override
  public List<VehicleRecord> getAllBy(final String kdnr) {
    // Filters on KdNr only; rows of any Active value are returned.
    final String _sql = "SELECT * FROM Fahrzeuge WHERE KdNr=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null kdnr binds NULL, and KdNr = NULL is never true, so the loop below adds nothing.
    if (kdnr == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, kdnr);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "Active");
      final int _cursorIndexOfKdNr = CursorUtil.getColumnIndexOrThrow(_cursor, "KdNr");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfTyp = CursorUtil.getColumnIndexOrThrow(_cursor, "Typ");
      final int _cursorIndexOfKennzeichen = CursorUtil.getColumnIndexOrThrow(_cursor, "Kennzeichen");
      final int _cursorIndexOfAufbau = CursorUtil.getColumnIndexOrThrow(_cursor, "Aufbau");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "Alias");
      final int _cursorIndexOfFin = CursorUtil.getColumnIndexOrThrow(_cursor, "Fin");
      final int _cursorIndexOfZu1 = CursorUtil.getColumnIndexOrThrow(_cursor, "Zu1");
      final int _cursorIndexOfZu2 = CursorUtil.getColumnIndexOrThrow(_cursor, "Zu2");
      final int _cursorIndexOfVersbei = CursorUtil.getColumnIndexOrThrow(_cursor, "Versbei");
      final int _cursorIndexOfVersnr = CursorUtil.getColumnIndexOrThrow(_cursor, "Versnr");
      final int _cursorIndexOfBj = CursorUtil.getColumnIndexOrThrow(_cursor, "Bj");
      final int _cursorIndexOfHu = CursorUtil.getColumnIndexOrThrow(_cursor, "HU");
      final int _cursorIndexOfAu = CursorUtil.getColumnIndexOrThrow(_cursor, "AU");
      final int _cursorIndexOfSp = CursorUtil.getColumnIndexOrThrow(_cursor, "SP");
      final int _cursorIndexOfTp = CursorUtil.getColumnIndexOrThrow(_cursor, "TP");
      final int _cursorIndexOfLange = CursorUtil.getColumnIndexOrThrow(_cursor, "Lange");
      final int _cursorIndexOfBreite = CursorUtil.getColumnIndexOrThrow(_cursor, "Breite");
      final int _cursorIndexOfHohe = CursorUtil.getColumnIndexOrThrow(_cursor, "Hohe");
      final int _cursorIndexOfNutzl = CursorUtil.getColumnIndexOrThrow(_cursor, "Nutzl");
      final int _cursorIndexOfGg = CursorUtil.getColumnIndexOrThrow(_cursor, "GG");
      final int _cursorIndexOfEk = CursorUtil.getColumnIndexOrThrow(_cursor, "EK");
      // Pre-sized to the number of matching rows; zero matches give an empty list.
      final List<VehicleRecord> _result = new ArrayList<VehicleRecord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VehicleRecord _item;
        final String _tmpKdNr;
        if (_cursor.isNull(_cursorIndexOfKdNr)) {
          _tmpKdNr = null;
        } else {
          _tmpKdNr = _cursor.getString(_cursorIndexOfKdNr);
        }
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpTyp;
        if (_cursor.isNull(_cursorIndexOfTyp)) {
          _tmpTyp = null;
        } else {
          _tmpTyp = _cursor.getString(_cursorIndexOfTyp);
        }
        final String _tmpKennzeichen;
        if (_cursor.isNull(_cursorIndexOfKennzeichen)) {
          _tmpKennzeichen = null;
        } else {
          _tmpKennzeichen = _cursor.getString(_cursorIndexOfKennzeichen);
        }
        final String _tmpAufbau;
        if (_cursor.isNull(_cursorIndexOfAufbau)) {
          _tmpAufbau = null;
        } else {
          _tmpAufbau = _cursor.getString(_cursorIndexOfAufbau);
        }
        final String _tmpAlias;
        if (_cursor.isNull(_cursorIndexOfAlias)) {
          _tmpAlias = null;
        } else {
          _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        }
        final String _tmpFin;
        if (_cursor.isNull(_cursorIndexOfFin)) {
          _tmpFin = null;
        } else {
          _tmpFin = _cursor.getString(_cursorIndexOfFin);
        }
        final String _tmpZu1;
        if (_cursor.isNull(_cursorIndexOfZu1)) {
          _tmpZu1 = null;
        } else {
          _tmpZu1 = _cursor.getString(_cursorIndexOfZu1);
        }
        final String _tmpZu2;
        if (_cursor.isNull(_cursorIndexOfZu2)) {
          _tmpZu2 = null;
        } else {
          _tmpZu2 = _cursor.getString(_cursorIndexOfZu2);
        }
        final String _tmpVersbei;
        if (_cursor.isNull(_cursorIndexOfVersbei)) {
          _tmpVersbei = null;
        } else {
          _tmpVersbei = _cursor.getString(_cursorIndexOfVersbei);
        }
        final String _tmpVersnr;
        if (_cursor.isNull(_cursorIndexOfVersnr)) {
          _tmpVersnr = null;
        } else {
          _tmpVersnr = _cursor.getString(_cursorIndexOfVersnr);
        }
        final String _tmpBj;
        if (_cursor.isNull(_cursorIndexOfBj)) {
          _tmpBj = null;
        } else {
          _tmpBj = _cursor.getString(_cursorIndexOfBj);
        }
        final String _tmpHu;
        if (_cursor.isNull(_cursorIndexOfHu)) {
          _tmpHu = null;
        } else {
          _tmpHu = _cursor.getString(_cursorIndexOfHu);
        }
        final String _tmpAu;
        if (_cursor.isNull(_cursorIndexOfAu)) {
          _tmpAu = null;
        } else {
          _tmpAu = _cursor.getString(_cursorIndexOfAu);
        }
        final String _tmpSp;
        if (_cursor.isNull(_cursorIndexOfSp)) {
          _tmpSp = null;
        } else {
          _tmpSp = _cursor.getString(_cursorIndexOfSp);
        }
        final String _tmpTp;
        if (_cursor.isNull(_cursorIndexOfTp)) {
          _tmpTp = null;
        } else {
          _tmpTp = _cursor.getString(_cursorIndexOfTp);
        }
        final String _tmpLange;
        if (_cursor.isNull(_cursorIndexOfLange)) {
          _tmpLange = null;
        } else {
          _tmpLange = _cursor.getString(_cursorIndexOfLange);
        }
        final String _tmpBreite;
        if (_cursor.isNull(_cursorIndexOfBreite)) {
          _tmpBreite = null;
        } else {
          _tmpBreite = _cursor.getString(_cursorIndexOfBreite);
        }
        final String _tmpHohe;
        if (_cursor.isNull(_cursorIndexOfHohe)) {
          _tmpHohe = null;
        } else {
          _tmpHohe = _cursor.getString(_cursorIndexOfHohe);
        }
        final String _tmpNutzl;
        if (_cursor.isNull(_cursorIndexOfNutzl)) {
          _tmpNutzl = null;
        } else {
          _tmpNutzl = _cursor.getString(_cursorIndexOfNutzl);
        }
        final String _tmpGg;
        if (_cursor.isNull(_cursorIndexOfGg)) {
          _tmpGg = null;
        } else {
          _tmpGg = _cursor.getString(_cursorIndexOfGg);
        }
        final String _tmpEk;
        if (_cursor.isNull(_cursorIndexOfEk)) {
          _tmpEk = null;
        } else {
          _tmpEk = _cursor.getString(_cursorIndexOfEk);
        }
        _item = new VehicleRecord();
        _item.setUid(_cursor.getInt(_cursorIndexOfUid));
        final boolean _tmpActive;
        _tmpActive = _cursor.getInt(_cursorIndexOfActive) != 0;
        _item.setActive(_tmpActive);
        _item.setKdNr(_tmpKdNr);
        _item.setId(_tmpId);
        _item.setTyp(_tmpTyp);
        _item.setKennzeichen(_tmpKennzeichen);
        _item.setAufbau(_tmpAufbau);
        _item.setAlias(_tmpAlias);
        _item.setFin(_tmpFin);
        _item.setZu1(_tmpZu1);
        _item.setZu2(_tmpZu2);
        _item.setVersbei(_tmpVersbei);
        _item.setVersnr(_tmpVersnr);
        _item.setBj(_tmpBj);
        _item.setHu(_tmpHu);
        _item.setAu(_tmpAu);
        _item.setSp(_tmpSp);
        _item.setTp(_tmpTp);
        _item.setLange(_tmpLange);
        _item.setBreite(_tmpBreite);
        _item.setHohe(_tmpHohe);
        _item.setNutzl(_tmpNutzl);
        _item.setGg(_tmpGg);
        _item.setEk(_tmpEk);
        _result.add(_item);
      }
      // Returns the filled list. The cursor and query are released in the finally after the list
      // is built.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
