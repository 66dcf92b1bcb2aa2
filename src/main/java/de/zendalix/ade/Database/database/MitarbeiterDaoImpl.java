/*
 * Stores and reads ShipmentRecord objects in the `Mitarbeiter` table of a RoomDatabase, mapping
 * seven columns to and from the record's getters and setters. The constructor builds three
 * statement helpers on the shared database: an insertion adapter, an update adapter keyed on Uid,
 * and a reusable DELETE of all rows. Each write method wraps exactly one of them in its own
 * transaction. The two read methods run SELECT * queries and turn each cursor row into a fresh
 * ShipmentRecord. They close the cursor and return the pooled query on every path, whether or not
 * the mapping throws.
 */
package de.zendalix.ade.Database.database;

import android.database.Cursor;

import app.model.ShipmentRecord;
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
public final class MitarbeiterDaoImpl implements DB_Mitarbeiter_Database.MitarbeiterDao {
  // Database that every adapter and statement in this class is bound to; it opens the transactions
  // and runs the queries.
  private final RoomDatabase __db;

  // Compiles its INSERT once for this database and binds a ShipmentRecord's seven fields into it;
  // only insert() uses it.
  private final EntityInsertionAdapter<ShipmentRecord> __insertionAdapterOfMitarbeiter;

  // Targets a single row by its Uid; only update() uses it.
  private final EntityDeletionOrUpdateAdapter<ShipmentRecord> __updateAdapterOfMitarbeiter;

  // Compiled DELETE that deleteAll() borrows with acquire() and hands back with release() instead
  // of rebuilding it each call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MitarbeiterDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMitarbeiter = new EntityInsertionAdapter<ShipmentRecord>(__db) {
      @Override
      protected String createQuery() {
        // nullif turns a bound Uid of 0 into NULL, so a new record with Uid 0 is stored without
        // naming a key, while Uid 7 is bound and stored as 7. Under OR ABORT a constraint conflict
        // throws and the statement's changes are undone.
        return "INSERT OR ABORT INTO `Mitarbeiter` (`Uid`,`MitarbeiterId`,`FirebaseToken`,`Vorname`,`Nachname`,`Rechnungsname`,`Email`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ShipmentRecord value) {
        // Placeholders are 1-based and must follow the column order of the query above. Uid comes
        // from a primitive getter, so it is never bound as NULL here; only nullif in the SQL can
        // make it NULL.
        stmt.bindLong(1, value.getUid());
        // Each string field is checked for null and bound with bindNull instead of bindString, so
        // a null getter value is stored as SQL NULL.
        if (value.getMitarbeiterId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMitarbeiterId());
        }
        if (value.getFirebaseToken() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFirebaseToken());
        }
        if (value.getVorname() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getVorname());
        }
        if (value.getNachname() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNachname());
        }
        if (value.getRechnungsname() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRechnungsname());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEmail());
        }
      }
    };
    this.__updateAdapterOfMitarbeiter = new EntityDeletionOrUpdateAdapter<ShipmentRecord>(__db) {
      @Override
      protected String createQuery() {
        // Uid is written back into itself: slot 1 and slot 8 both receive value.getUid(), so the
        // key does not change. If no row has that Uid, nothing changes and no error follows.
        return "UPDATE OR ABORT `Mitarbeiter` SET `Uid` = ?,`MitarbeiterId` = ?,`FirebaseToken` = ?,`Vorname` = ?,`Nachname` = ?,`Rechnungsname` = ?,`Email` = ? WHERE `Uid` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ShipmentRecord value) {
        stmt.bindLong(1, value.getUid());
        if (value.getMitarbeiterId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMitarbeiterId());
        }
        if (value.getFirebaseToken() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFirebaseToken());
        }
        if (value.getVorname() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getVorname());
        }
        if (value.getNachname() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNachname());
        }
        if (value.getRechnungsname() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRechnungsname());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEmail());
        }
        // Slot 8 fills the WHERE clause and must come after the seven SET values to match the
        // placeholder order.
        stmt.bindLong(8, value.getUid());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Without a WHERE clause every row of the table is removed.
        final String _query = "DELETE FROM Mitarbeiter";
        return _query;
      }
    };
  }

  // Stores one record and returns nothing, so the key the database assigns for a Uid of 0 is not
  // handed back to the caller.
  @Override
  public void insert(final ShipmentRecord mitarbeiter) {
    // beginTransaction() is called before the try, so if it throws, the finally with endTransaction() does not run.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A row that breaks a constraint makes this throw; setTransactionSuccessful() is then
      // skipped and endTransaction() rolls back, so nothing is stored.
      __insertionAdapterOfMitarbeiter.insert(mitarbeiter);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes the row back through the update adapter.
  @Override
  public void update(final ShipmentRecord mitarbeiter) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle() reports how many rows changed, but the count is dropped here, so an update whose
      // Uid matches no row passes silently.
      __updateAdapterOfMitarbeiter.handle(mitarbeiter);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is obtained before the transaction opens and handed back through release() in the
    // outer finally. That happens whether the delete, setTransactionSuccessful() or endTransaction() throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // If this or the commit throws, endTransaction() runs without a successful mark and the
        // removal is rolled back.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Reads every row in whatever order SQLite returns them, since there is no ORDER BY; an empty
  // table yields an empty list, never null.
  @Override
  public List<ShipmentRecord> getAll() {
    final String _sql = "SELECT * FROM Mitarbeiter";
    // Borrows a pooled query with zero arguments; it must go back through release() in the finally
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and with no cancellation signal, so the loop reads
    // rows straight from the database cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; a missing column makes
      // getColumnIndexOrThrow throw before any record is built.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "Uid");
      final int _cursorIndexOfMitarbeiterId = CursorUtil.getColumnIndexOrThrow(_cursor, "MitarbeiterId");
      final int _cursorIndexOfFirebaseToken = CursorUtil.getColumnIndexOrThrow(_cursor, "FirebaseToken");
      final int _cursorIndexOfVorname = CursorUtil.getColumnIndexOrThrow(_cursor, "Vorname");
      final int _cursorIndexOfNachname = CursorUtil.getColumnIndexOrThrow(_cursor, "Nachname");
      final int _cursorIndexOfRechnungsname = CursorUtil.getColumnIndexOrThrow(_cursor, "Rechnungsname");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "Email");
      // getCount() only sets the starting capacity; the list is filled row by row in the loop.
      final List<ShipmentRecord> _result = new ArrayList<ShipmentRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ShipmentRecord _item;
        _item = new ShipmentRecord();
        final int _tmpUid;
        // Uid is read with getInt to match the int setter.
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpMitarbeiterId;
        // isNull is checked first because Cursor leaves getString's result for a NULL column up to
        // the implementation; this way NULL reaches the record as Java null.
        if (_cursor.isNull(_cursorIndexOfMitarbeiterId)) {
          _tmpMitarbeiterId = null;
        } else {
          _tmpMitarbeiterId = _cursor.getString(_cursorIndexOfMitarbeiterId);
        }
        _item.setMitarbeiterId(_tmpMitarbeiterId);
        final String _tmpFirebaseToken;
        if (_cursor.isNull(_cursorIndexOfFirebaseToken)) {
          _tmpFirebaseToken = null;
        } else {
          _tmpFirebaseToken = _cursor.getString(_cursorIndexOfFirebaseToken);
        }
        _item.setFirebaseToken(_tmpFirebaseToken);
        final String _tmpVorname;
        if (_cursor.isNull(_cursorIndexOfVorname)) {
          _tmpVorname = null;
        } else {
          _tmpVorname = _cursor.getString(_cursorIndexOfVorname);
        }
        _item.setVorname(_tmpVorname);
        final String _tmpNachname;
        if (_cursor.isNull(_cursorIndexOfNachname)) {
          _tmpNachname = null;
        } else {
          _tmpNachname = _cursor.getString(_cursorIndexOfNachname);
        }
        _item.setNachname(_tmpNachname);
        final String _tmpRechnungsname;
        if (_cursor.isNull(_cursorIndexOfRechnungsname)) {
          _tmpRechnungsname = null;
        } else {
          _tmpRechnungsname = _cursor.getString(_cursorIndexOfRechnungsname);
        }
        _item.setRechnungsname(_tmpRechnungsname);
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        _item.setEmail(_tmpEmail);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor before putting the query back in the pool; both steps run even when a
      // row fails to map.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a list because nothing here makes MitarbeiterId unique, so zero, one or several rows
  // can match. A null argument is bound as NULL, and `= NULL` is never true in SQL, so it yields
  // an empty list.
  @Override
  public List<ShipmentRecord> getByMitarbeiterId(final String mitarbeiterId) {
    final String _sql = "SELECT * FROM Mitarbeiter WHERE MitarbeiterId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (mitarbeiterId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mitarbeiterId);
    }
    __db.assertNotSuspendingTransaction();
    // Row mapping below repeats getAll(); a column change has to be made in both places.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "Uid");
      final int _cursorIndexOfMitarbeiterId = CursorUtil.getColumnIndexOrThrow(_cursor, "MitarbeiterId");
      final int _cursorIndexOfFirebaseToken = CursorUtil.getColumnIndexOrThrow(_cursor, "FirebaseToken");
      final int _cursorIndexOfVorname = CursorUtil.getColumnIndexOrThrow(_cursor, "Vorname");
      final int _cursorIndexOfNachname = CursorUtil.getColumnIndexOrThrow(_cursor, "Nachname");
      final int _cursorIndexOfRechnungsname = CursorUtil.getColumnIndexOrThrow(_cursor, "Rechnungsname");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "Email");
      final List<ShipmentRecord> _result = new ArrayList<ShipmentRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ShipmentRecord _item;
        _item = new ShipmentRecord();
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpMitarbeiterId;
        if (_cursor.isNull(_cursorIndexOfMitarbeiterId)) {
          _tmpMitarbeiterId = null;
        } else {
          _tmpMitarbeiterId = _cursor.getString(_cursorIndexOfMitarbeiterId);
        }
        _item.setMitarbeiterId(_tmpMitarbeiterId);
        final String _tmpFirebaseToken;
        if (_cursor.isNull(_cursorIndexOfFirebaseToken)) {
          _tmpFirebaseToken = null;
        } else {
          _tmpFirebaseToken = _cursor.getString(_cursorIndexOfFirebaseToken);
        }
        _item.setFirebaseToken(_tmpFirebaseToken);
        final String _tmpVorname;
        if (_cursor.isNull(_cursorIndexOfVorname)) {
          _tmpVorname = null;
        } else {
          _tmpVorname = _cursor.getString(_cursorIndexOfVorname);
        }
        _item.setVorname(_tmpVorname);
        final String _tmpNachname;
        if (_cursor.isNull(_cursorIndexOfNachname)) {
          _tmpNachname = null;
        } else {
          _tmpNachname = _cursor.getString(_cursorIndexOfNachname);
        }
        _item.setNachname(_tmpNachname);
        final String _tmpRechnungsname;
        if (_cursor.isNull(_cursorIndexOfRechnungsname)) {
          _tmpRechnungsname = null;
        } else {
          _tmpRechnungsname = _cursor.getString(_cursorIndexOfRechnungsname);
        }
        _item.setRechnungsname(_tmpRechnungsname);
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        _item.setEmail(_tmpEmail);
        _result.add(_item);
      }
      return _result;
    } finally {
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
