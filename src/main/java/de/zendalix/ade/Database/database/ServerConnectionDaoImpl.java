/*
 * Persists ContactRecord objects in the ServerConnection SQLite table and reads them back. The
 * constructor compiles reusable insert, update and delete statements keyed on uid, plus two
 * table-wide statements: one deletes every row and one clears the LastUsed flag on every row. Each
 * write method runs its statement in its own transaction on the shared database and commits only
 * if nothing threw. The two read methods map cursor rows, column by column, into new ContactRecord
 * objects. Each data method refuses to run on the main thread.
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

import app.model.ContactRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements the DAO interface declared in DB_ServerConnection_Database. It holds no data beyond
 * the database reference and its reusable statements.
 */
public final class ServerConnectionDaoImpl implements DB_ServerConnection_Database.ServerConnectionDao {
  /**
   * Database shared by the thread check, the transactions, the queries and every statement holder
   * below.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ContactRecord> __insertionAdapterOfServerConnection;

  private final EntityDeletionOrUpdateAdapter<ContactRecord> __deletionAdapterOfServerConnection;

  private final EntityDeletionOrUpdateAdapter<ContactRecord> __updateAdapterOfServerConnection;

  /**
   * Compiled once and shared. acquire hands out the statement, and release must return it after
   * use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Sets LastUsed to 0 on every row. purge executes it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateLastUsed;

  public ServerConnectionDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfServerConnection = new EntityInsertionAdapter<ContactRecord>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) stores NULL for a uid of 0, while uid 3 stays 3. If uid is the integer
        // primary key, an unsaved record therefore gets its key from SQLite. OR ABORT throws on a
        // constraint conflict.
        return "INSERT OR ABORT INTO `ServerConnection` (`uid`,`Url`,`name`,`Username`,`Password`,`Kundennummer`,`LastUsed`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ContactRecord value) {
        // Bind indexes follow the column list above: 1 is uid, 2 to 6 are Url through
        // Kundennummer, and 7 is LastUsed. bindString rejects null, hence the bindNull branches.
        stmt.bindLong(1, value.getUid());
        if (value.getUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUrl());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getUsername() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUsername());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPassword());
        }
        if (value.getKundennummer() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getKundennummer());
        }
        // LastUsed is stored as 1 or 0. On reading, any non-zero value becomes true.
        final int _tmp = value.isLastUsed() ? 1 : 0;
        stmt.bindLong(7, _tmp);
      }
    };
    this.__deletionAdapterOfServerConnection = new EntityDeletionOrUpdateAdapter<ContactRecord>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `ServerConnection` WHERE `uid` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ContactRecord value) {
        // Only uid is bound, so deletion ignores every other field, and an unknown uid deletes
        // nothing.
        stmt.bindLong(1, value.getUid());
      }
    };
    this.__updateAdapterOfServerConnection = new EntityDeletionOrUpdateAdapter<ContactRecord>(__db) {
      @Override
      protected String createQuery() {
        // Rewrites all seven columns from the record. Both bind methods must keep the same order
        // as their SQL strings.
        return "UPDATE OR ABORT `ServerConnection` SET `uid` = ?,`Url` = ?,`name` = ?,`Username` = ?,`Password` = ?,`Kundennummer` = ?,`LastUsed` = ? WHERE `uid` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ContactRecord value) {
        stmt.bindLong(1, value.getUid());
        if (value.getUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUrl());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getUsername() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUsername());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPassword());
        }
        if (value.getKundennummer() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getKundennummer());
        }
        final int _tmp = value.isLastUsed() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        // Index 8 feeds WHERE uid. The SET clause writes the same uid, so the key stays unchanged,
        // and an unknown uid updates nothing without an error.
        stmt.bindLong(8, value.getUid());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ServerConnection";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLastUsed = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE ServerConnection SET LastUsed = 0";
        return _query;
      }
    };
  }

  /**
   * The insert runs in a transaction. If it throws, setTransactionSuccessful is skipped and
   * endTransaction rolls back.
   */
  @Override
  public void insert(final ContactRecord contact) {
    // Room throws here when called on the main thread, unless main-thread queries were allowed
    // when the database was built.
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      __insertionAdapterOfServerConnection.insert(contact);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Uses the same transaction pattern as insert. The changed-row count returned by handle is
   * discarded.
   */
  @Override
  public void update(final ContactRecord contact) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      __updateAdapterOfServerConnection.handle(contact);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Uses the same transaction pattern. The deleted-row count is discarded, so a missing row goes
   * unnoticed.
   */
  @Override
  public void delete(final ContactRecord contact) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      __deletionAdapterOfServerConnection.handle(contact);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Matches the argument against the Kundennummer column. Returns the first matching record, or
   * null.
   */
  @Override
  public ContactRecord findByName(final String contactName) {
    final String _sql = "SELECT * FROM ServerConnection WHERE Kundennummer=? LIMIT 1";
    // Pooled query with one argument slot. The finally block must release it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL. Since Kundennummer = NULL never matches, the result is then
    // null.
    if (contactName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contactName);
    }
    __db.assertNotMainThread();
    // The cursor is not copied and has no cancellation signal. It is closed in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name once, before any row is read. A missing column throws
      // IllegalArgumentException.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "Url");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "Username");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "Password");
      final int _cursorIndexOfKundennummer = CursorUtil.getColumnIndexOrThrow(_cursor, "Kundennummer");
      final int _cursorIndexOfLastUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "LastUsed");
      final ContactRecord _result;
      // On an empty result, moveToFirst is false and the method returns null. With LIMIT 1 and no
      // ORDER BY, a duplicated Kundennummer returns one unspecified row.
      if (_cursor.moveToFirst()) {
        _result = new ContactRecord();
        _result.setUid(_cursor.getInt(_cursorIndexOfUid));
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _result.setUrl(_tmpUrl);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpUsername;
        if (_cursor.isNull(_cursorIndexOfUsername)) {
          _tmpUsername = null;
        } else {
          _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        }
        _result.setUsername(_tmpUsername);
        final String _tmpPassword;
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _tmpPassword = null;
        } else {
          _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        }
        _result.setPassword(_tmpPassword);
        final String _tmpKundennummer;
        if (_cursor.isNull(_cursorIndexOfKundennummer)) {
          _tmpKundennummer = null;
        } else {
          _tmpKundennummer = _cursor.getString(_cursorIndexOfKundennummer);
        }
        _result.setKundennummer(_tmpKundennummer);
        final int _tmpLastUsed;
        _tmpLastUsed = _cursor.getInt(_cursorIndexOfLastUsed);
        // Any non-zero stored value reads back as true.
        _result.setLastUsed(_tmpLastUsed != 0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The statement is acquired outside the transaction and released in the outer finally, so it is
   * returned even when the delete or the commit throws.
   */
  @Override
  public void deleteAll() {
    __db.assertNotMainThread();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Deletes nothing: it sets LastUsed to 0 on every row inside one transaction. Clearing all rows
   * first and then updating one record with the flag set leaves exactly one row flagged.
   */
  @Override
  public void purge() {
    __db.assertNotMainThread();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastUsed.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateLastUsed.release(_stmt);
    }
  }

  /**
   * Returns every row as a ContactRecord, in whatever order SQLite yields them. An empty table
   * gives an empty list, never null.
   */
  @Override
  public List getAll() {
    final String _sql = "SELECT * FROM ServerConnection";
    // Zero argument slots, because the query has no placeholders. The query object is released in
    // finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "Url");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "Username");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "Password");
      final int _cursorIndexOfKundennummer = CursorUtil.getColumnIndexOrThrow(_cursor, "Kundennummer");
      final int _cursorIndexOfLastUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "LastUsed");
      // The list is presized from getCount, so 3 rows give an initial capacity of 3.
      final List<ContactRecord> _result = new ArrayList<ContactRecord>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once and returns
      // false after the last.
      while (_cursor.moveToNext()) {
        final ContactRecord _item;
        // Each row gets a fresh object, so records in the list share no state.
        _item = new ContactRecord();
        _item.setUid(_cursor.getInt(_cursorIndexOfUid));
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _item.setUrl(_tmpUrl);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpUsername;
        if (_cursor.isNull(_cursorIndexOfUsername)) {
          _tmpUsername = null;
        } else {
          _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        }
        _item.setUsername(_tmpUsername);
        final String _tmpPassword;
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _tmpPassword = null;
        } else {
          _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        }
        _item.setPassword(_tmpPassword);
        final String _tmpKundennummer;
        if (_cursor.isNull(_cursorIndexOfKundennummer)) {
          _tmpKundennummer = null;
        } else {
          _tmpKundennummer = _cursor.getString(_cursorIndexOfKundennummer);
        }
        _item.setKundennummer(_tmpKundennummer);
        final int _tmpLastUsed;
        _tmpLastUsed = _cursor.getInt(_cursorIndexOfLastUsed);
        _item.setLastUsed(_tmpLastUsed != 0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because all columns map directly to String, int or boolean.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
