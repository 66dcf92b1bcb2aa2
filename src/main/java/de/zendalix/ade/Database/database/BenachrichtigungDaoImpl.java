/*
 * Stores, changes and reads Benachrichtigung rows in the `Benachrichtigung` SQLite table through a
 * Room RoomDatabase. The constructor builds four reusable statement holders: insert, delete by
 * uid, full update by uid, and delete everything. Each write method checks it is not called inside
 * a suspending transaction, opens a transaction, runs one of those holders, marks the transaction
 * successful and ends it in a finally block. The two read methods bind their argument, run the
 * query through DBUtil, copy every cursor row into a new Benachrichtigung by looked-up column
 * index, and then close the cursor and release the pooled query. Every method runs synchronously
 * on the calling thread.
 */
package de.zendalix.ade.Database.database;

import android.database.Cursor;

import app.model.Benachrichtigung;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements the DAO interface against a single RoomDatabase; every statement holder is created
 * once in the constructor and shared by all later calls on this instance.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BenachrichtigungDaoImpl implements DB_Benachrichtigung_Database.BenachrichtigungDao {
  // Database that every statement and transaction in this class runs on; set once in the
  // constructor.
  private final RoomDatabase database;

  // Holds the INSERT statement; Room compiles it once and reuses it for each insert.
  private final EntityInsertionAdapter insertAdapter;

  // Deletes by uid alone; none of the entity's other fields take part in matching.
  private final EntityDeletionOrUpdateAdapter deleteAdapter;

  // Rewrites all eleven columns of the row whose uid matches the entity's uid.
  private final EntityDeletionOrUpdateAdapter updateAdapter;

  // Shared holder for the unfiltered DELETE used by deleteAll.
  private final SharedSQLiteStatement deleteAllQuery;

  public BenachrichtigungDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<Benachrichtigung>(database) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns a uid of 0 into NULL, so an entity whose uid is still 0 is written
        // with NULL for uid, while any other uid, such as 7, is written as given. OR ABORT makes a
        // constraint violation throw and undo this statement.
        return "INSERT OR ABORT INTO `Benachrichtigung` (`uid`,`Id`,`ErhaltenDatum`,`Kategorie`,`Referenz`,`Titel`,`Nachricht`,`Absender`,`AbsenderId`,`MitarbeiterId`,`Gelesen`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final Benachrichtigung entity) {
        // Placeholder numbers must match the column list in createQuery: 1 is uid, 2 is Id, 3 is
        // ErhaltenDatum, and so on up to 11 for Gelesen.
        statement.bindLong(1, entity.getUid());
        // Each nullable text column is bound as SQL NULL when its getter returns null, so the row
        // stores NULL rather than text.
        if (entity.getId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getId());
        }
        // ErhaltenDatum is bound as a number and has no null branch, unlike the text columns
        // around it.
        statement.bindLong(3, entity.getErhaltenDatum());
        if (entity.getKategorie() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getKategorie());
        }
        if (entity.getReferenz() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getReferenz());
        }
        if (entity.getTitel() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getTitel());
        }
        if (entity.getNachricht() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getNachricht());
        }
        if (entity.getAbsender() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getAbsender());
        }
        if (entity.getAbsenderId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getAbsenderId());
        }
        if (entity.getMitarbeiterId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getMitarbeiterId());
        }
        final int _tmp;
        // Gelesen is stored as an integer: true becomes 1 and false becomes 0, which is what the
        // gelesen=0 filter in getAll depends on.
        _tmp = entity.isGelesen() ? 1 : 0;
        statement.bindLong(11, _tmp);
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<Benachrichtigung>(database) {
      @Override
      protected String createQuery() {
        // If no row has the entity's uid, the statement changes nothing.
        return "DELETE FROM `Benachrichtigung` WHERE `uid` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final Benachrichtigung entity) {
        statement.bindLong(1, entity.getUid());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<Benachrichtigung>(database) {
      @Override
      protected String createQuery() {
        // uid appears both in SET and in WHERE and both are bound from the same getter, so the key
        // value itself never changes; if no row has that uid, no row is updated.
        return "UPDATE OR ABORT `Benachrichtigung` SET `uid` = ?,`Id` = ?,`ErhaltenDatum` = ?,`Kategorie` = ?,`Referenz` = ?,`Titel` = ?,`Nachricht` = ?,`Absender` = ?,`AbsenderId` = ?,`MitarbeiterId` = ?,`Gelesen` = ? WHERE `uid` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final Benachrichtigung entity) {
        statement.bindLong(1, entity.getUid());
        if (entity.getId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getId());
        }
        statement.bindLong(3, entity.getErhaltenDatum());
        if (entity.getKategorie() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getKategorie());
        }
        if (entity.getReferenz() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getReferenz());
        }
        if (entity.getTitel() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getTitel());
        }
        if (entity.getNachricht() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getNachricht());
        }
        if (entity.getAbsender() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getAbsender());
        }
        if (entity.getAbsenderId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getAbsenderId());
        }
        if (entity.getMitarbeiterId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getMitarbeiterId());
        }
        final int _tmp;
        _tmp = entity.isGelesen() ? 1 : 0;
        statement.bindLong(11, _tmp);
        // The twelfth placeholder is the WHERE uid, bound after the eleven SET values in the same
        // order as the SQL text.
        statement.bindLong(12, entity.getUid());
      }
    };
    this.deleteAllQuery = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM Benachrichtigung";
      }
    };
  }

  // No type converters are needed by this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteAll() {
    // Room's check that this blocking call is not made from inside a suspending transaction.
    this.database.assertNotSuspendingTransaction();
    // The statement is taken from the shared holder here and handed back in the outer finally, so
    // it is returned even when the delete or the transaction fails.
    final SupportSQLiteStatement _stmt = deleteAllQuery.acquire();
    try {
      this.database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        // Marked successful only after the delete returns; if executeUpdateDelete throws,
        // endTransaction rolls the delete back.
        this.database.setTransactionSuccessful();
      } finally {
        this.database.endTransaction();
      }
    } finally {
      deleteAllQuery.release(_stmt);
    }
  }

  @Override
  public void insert(final Benachrichtigung benachrichtigung) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // The row id that the adapter's insert produces is not kept, so callers cannot learn the
      // assigned uid from this method.
      this.insertAdapter.insert(benachrichtigung);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public List<Benachrichtigung> getAll() {
    // Returns only rows whose Gelesen value is 0, that is, stored as false; SQLite matches column
    // names without regard to case, so gelesen finds the Gelesen column.
    final String _sql = "SELECT * FROM Benachrichtigung WHERE gelesen=0";
    // Zero bound arguments, since the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotSuspendingTransaction();
    // false asks DBUtil to use the cursor as returned instead of copying it, and null means no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop; a missing column throws here
      // before any row is read.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfErhaltenDatum = CursorUtil.getColumnIndexOrThrow(_cursor, "ErhaltenDatum");
      final int _cursorIndexOfKategorie = CursorUtil.getColumnIndexOrThrow(_cursor, "Kategorie");
      final int _cursorIndexOfReferenz = CursorUtil.getColumnIndexOrThrow(_cursor, "Referenz");
      final int _cursorIndexOfTitel = CursorUtil.getColumnIndexOrThrow(_cursor, "Titel");
      final int _cursorIndexOfNachricht = CursorUtil.getColumnIndexOrThrow(_cursor, "Nachricht");
      final int _cursorIndexOfAbsender = CursorUtil.getColumnIndexOrThrow(_cursor, "Absender");
      final int _cursorIndexOfAbsenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "AbsenderId");
      final int _cursorIndexOfMitarbeiterId = CursorUtil.getColumnIndexOrThrow(_cursor, "MitarbeiterId");
      final int _cursorIndexOfGelesen = CursorUtil.getColumnIndexOrThrow(_cursor, "Gelesen");
      // The list is sized to the row count; with no matching rows the method returns an empty
      // list, not null.
      final List<Benachrichtigung> _result = new ArrayList<Benachrichtigung>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Benachrichtigung _item;
        _item = new Benachrichtigung();
        final int _tmpUid;
        // uid is read as an int even though it was bound with bindLong.
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpId;
        // A NULL column becomes a null field instead of being passed to getString.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final long _tmpErhaltenDatum;
        _tmpErhaltenDatum = _cursor.getLong(_cursorIndexOfErhaltenDatum);
        _item.setErhaltenDatum(_tmpErhaltenDatum);
        final String _tmpKategorie;
        if (_cursor.isNull(_cursorIndexOfKategorie)) {
          _tmpKategorie = null;
        } else {
          _tmpKategorie = _cursor.getString(_cursorIndexOfKategorie);
        }
        _item.setKategorie(_tmpKategorie);
        final String _tmpReferenz;
        if (_cursor.isNull(_cursorIndexOfReferenz)) {
          _tmpReferenz = null;
        } else {
          _tmpReferenz = _cursor.getString(_cursorIndexOfReferenz);
        }
        _item.setReferenz(_tmpReferenz);
        final String _tmpTitel;
        if (_cursor.isNull(_cursorIndexOfTitel)) {
          _tmpTitel = null;
        } else {
          _tmpTitel = _cursor.getString(_cursorIndexOfTitel);
        }
        _item.setTitel(_tmpTitel);
        final String _tmpNachricht;
        if (_cursor.isNull(_cursorIndexOfNachricht)) {
          _tmpNachricht = null;
        } else {
          _tmpNachricht = _cursor.getString(_cursorIndexOfNachricht);
        }
        _item.setNachricht(_tmpNachricht);
        final String _tmpAbsender;
        if (_cursor.isNull(_cursorIndexOfAbsender)) {
          _tmpAbsender = null;
        } else {
          _tmpAbsender = _cursor.getString(_cursorIndexOfAbsender);
        }
        _item.setAbsender(_tmpAbsender);
        final String _tmpAbsenderId;
        if (_cursor.isNull(_cursorIndexOfAbsenderId)) {
          _tmpAbsenderId = null;
        } else {
          _tmpAbsenderId = _cursor.getString(_cursorIndexOfAbsenderId);
        }
        _item.setAbsenderId(_tmpAbsenderId);
        final String _tmpMitarbeiterId;
        if (_cursor.isNull(_cursorIndexOfMitarbeiterId)) {
          _tmpMitarbeiterId = null;
        } else {
          _tmpMitarbeiterId = _cursor.getString(_cursorIndexOfMitarbeiterId);
        }
        _item.setMitarbeiterId(_tmpMitarbeiterId);
        final boolean _tmpGelesen;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfGelesen);
        // Any nonzero stored value reads back as true, not only 1.
        _tmpGelesen = _tmp != 0;
        _item.setGelesen(_tmpGelesen);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query run even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Benachrichtigung> findByKey(final String mitarbeiterId) {
    // Rows are selected by MitarbeiterId alone, read or unread alike.
    final String _sql = "SELECT * FROM Benachrichtigung WHERE MitarbeiterId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, and `MitarbeiterId = NULL` is never true in SQL, so
    // findByKey(null) returns an empty list even when rows hold a NULL MitarbeiterId.
    if (mitarbeiterId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mitarbeiterId);
    }
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfErhaltenDatum = CursorUtil.getColumnIndexOrThrow(_cursor, "ErhaltenDatum");
      final int _cursorIndexOfKategorie = CursorUtil.getColumnIndexOrThrow(_cursor, "Kategorie");
      final int _cursorIndexOfReferenz = CursorUtil.getColumnIndexOrThrow(_cursor, "Referenz");
      final int _cursorIndexOfTitel = CursorUtil.getColumnIndexOrThrow(_cursor, "Titel");
      final int _cursorIndexOfNachricht = CursorUtil.getColumnIndexOrThrow(_cursor, "Nachricht");
      final int _cursorIndexOfAbsender = CursorUtil.getColumnIndexOrThrow(_cursor, "Absender");
      final int _cursorIndexOfAbsenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "AbsenderId");
      final int _cursorIndexOfMitarbeiterId = CursorUtil.getColumnIndexOrThrow(_cursor, "MitarbeiterId");
      final int _cursorIndexOfGelesen = CursorUtil.getColumnIndexOrThrow(_cursor, "Gelesen");
      final List<Benachrichtigung> _result = new ArrayList<Benachrichtigung>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Benachrichtigung _item;
        _item = new Benachrichtigung();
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
        final long _tmpErhaltenDatum;
        _tmpErhaltenDatum = _cursor.getLong(_cursorIndexOfErhaltenDatum);
        _item.setErhaltenDatum(_tmpErhaltenDatum);
        final String _tmpKategorie;
        if (_cursor.isNull(_cursorIndexOfKategorie)) {
          _tmpKategorie = null;
        } else {
          _tmpKategorie = _cursor.getString(_cursorIndexOfKategorie);
        }
        _item.setKategorie(_tmpKategorie);
        final String _tmpReferenz;
        if (_cursor.isNull(_cursorIndexOfReferenz)) {
          _tmpReferenz = null;
        } else {
          _tmpReferenz = _cursor.getString(_cursorIndexOfReferenz);
        }
        _item.setReferenz(_tmpReferenz);
        final String _tmpTitel;
        if (_cursor.isNull(_cursorIndexOfTitel)) {
          _tmpTitel = null;
        } else {
          _tmpTitel = _cursor.getString(_cursorIndexOfTitel);
        }
        _item.setTitel(_tmpTitel);
        final String _tmpNachricht;
        if (_cursor.isNull(_cursorIndexOfNachricht)) {
          _tmpNachricht = null;
        } else {
          _tmpNachricht = _cursor.getString(_cursorIndexOfNachricht);
        }
        _item.setNachricht(_tmpNachricht);
        final String _tmpAbsender;
        if (_cursor.isNull(_cursorIndexOfAbsender)) {
          _tmpAbsender = null;
        } else {
          _tmpAbsender = _cursor.getString(_cursorIndexOfAbsender);
        }
        _item.setAbsender(_tmpAbsender);
        final String _tmpAbsenderId;
        if (_cursor.isNull(_cursorIndexOfAbsenderId)) {
          _tmpAbsenderId = null;
        } else {
          _tmpAbsenderId = _cursor.getString(_cursorIndexOfAbsenderId);
        }
        _item.setAbsenderId(_tmpAbsenderId);
        final String _tmpMitarbeiterId;
        if (_cursor.isNull(_cursorIndexOfMitarbeiterId)) {
          _tmpMitarbeiterId = null;
        } else {
          _tmpMitarbeiterId = _cursor.getString(_cursorIndexOfMitarbeiterId);
        }
        _item.setMitarbeiterId(_tmpMitarbeiterId);
        final boolean _tmpGelesen;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfGelesen);
        _tmpGelesen = _tmp != 0;
        _item.setGelesen(_tmpGelesen);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void delete(final Benachrichtigung benachrichtigung) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // handle deletes whatever row has the entity's uid; an unmatched uid deletes nothing and
      // raises no error.
      this.deleteAdapter.handle(benachrichtigung);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void update(final Benachrichtigung benachrichtigung) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // handle runs the full-column UPDATE for the entity's uid; with no matching row nothing
      // changes and nothing is thrown.
      this.updateAdapter.handle(benachrichtigung);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }
}
