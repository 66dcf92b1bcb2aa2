/*
 * Persists one user profile in the SQLite table User through Room and reads it back as a
 * UserRecord. The constructor builds three reusable statements on the shared RoomDatabase: an
 * insert adapter, an update adapter and a DELETE for the whole table. insert, update and clear
 * each run their statement inside their own transaction. getUser runs a SELECT with LIMIT 1 and
 * copies every column into a new UserRecord, or returns null when the table is empty. Column names
 * and getter names differ, so the bind index, not the name, ties each column to its property.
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

import java.util.Collections;
import java.util.List;

import app.model.UserRecord;

public final class UserDao_Impl implements DB_User_Database.UserDao {
  /**
   * Database that owns the transactions and opens the cursor in getUser; every adapter below is
   * bound to this same instance.
   */
  private final RoomDatabase __db;

  /**
   * Binds a UserRecord to the 25-column INSERT; used by insert.
   */
  private final EntityInsertionAdapter<UserRecord> __insertionAdapterOfUserRecord;

  /**
   * Binds a UserRecord to the UPDATE that matches the row by uid; used by update.
   */
  private final EntityDeletionOrUpdateAdapter<UserRecord> __updateAdapterOfUserRecord;

  /**
   * Holds the DELETE for all rows; clear acquires it for each call and hands it back afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The column list in createQuery() and bindInsert must stay in step: the n-th placeholder is
    // filled by the bind call with index n, 25 in all.
    this.__insertionAdapterOfUserRecord = new EntityInsertionAdapter<UserRecord>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns a uid of 0 into NULL, so a record whose getVersion returns 0 is
        // inserted with a NULL uid, while any other value, e.g. 7, is written as is. OR ABORT
        // makes a constraint violation stop the statement and raise an exception out of insert.
        return "INSERT OR ABORT INTO `User` (`uid`,`LoggedIn`,`Vorname`,`Nachname`,`Alias`,`AliasReverse`,`Firma`,`FirmaStr`,`FirmaStrNr`,`FirmaPlz`,`FirmaOrt`,`MitarbId`,`Kundennummer`,`FirebaseToken`,`GoogleApiKey`,`SessionToken`,`StandardGpsInterval`,`StandardGpsMaxInterval`,`AktiverDisponent`,`AktiverFahrer`,`Blitzauftrag`,`DispoViewStyle`,`PermissionFahrer`,`PermissionBuro`,`PermissionDisponent`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, UserRecord entity) {
        // bind is what the adapter calls before executing, and it passes straight to bindInsert,
        // which fills all 25 insert columns.
        bindInsert(statement, entity);
      }

      protected void bindInsert(SupportSQLiteStatement statement, UserRecord entity) {
        // uid is taken from getVersion; with the nullif in the query, a 0 bound here ends up as
        // NULL in the row.
        statement.bindLong(1, entity.getVersion());
        final int _tmp;
        // Booleans are stored as 1 or 0, and getUser reads any nonzero value back as true.
        _tmp = entity.isLoggedIn() ? 1 : 0;
        statement.bindLong(2, _tmp);
        // Each nullable String takes bindNull when null and bindString otherwise, so bindString is
        // never called with null.
        if (entity.getFirstName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getFirstName());
        }
        if (entity.getLastName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getLastName());
        }
        if (entity.getAlias() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getAlias());
        }
        if (entity.getAliasReverse() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getAliasReverse());
        }
        if (entity.getCompany() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getCompany());
        }
        if (entity.getCompanyStreet() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getCompanyStreet());
        }
        if (entity.getCompanyStreetNr() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getCompanyStreetNr());
        }
        if (entity.getCompanyZip() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getCompanyZip());
        }
        if (entity.getCompanyCity() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getCompanyCity());
        }
        if (entity.getEmployeeId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getEmployeeId());
        }
        if (entity.getDisplayName() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getDisplayName());
        }
        if (entity.getFirebaseToken() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getFirebaseToken());
        }
        if (entity.getGoogleApiKey() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getGoogleApiKey());
        }
        if (entity.getSessionToken() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getSessionToken());
        }
        // Columns 17 and 18 (StandardGpsInterval, StandardGpsMaxInterval) take the two long
        // intervals without conversion, and getUser reads them back with getLong.
        statement.bindLong(17, entity.getSyncIntervalMillis());
        statement.bindLong(18, entity.getRetryIntervalMillis());
        final int _tmp_1;
        _tmp_1 = entity.isSyncEnabled() ? 1 : 0;
        // Column 19 is AktiverDisponent and column 20 is AktiverFahrer, filled from isSyncEnabled
        // and isNotifications; getUser reads them back into setSyncEnabled and setNotifications.
        statement.bindLong(19, _tmp_1);
        final int _tmp_2;
        _tmp_2 = entity.isNotifications() ? 1 : 0;
        statement.bindLong(20, _tmp_2);
        final int _tmp_3;
        _tmp_3 = entity.isBlitzauftrag() ? 1 : 0;
        statement.bindLong(21, _tmp_3);
        // DispoViewStyle holds the int from getStatus, which getUser reads back with getInt into
        // setStatus.
        statement.bindLong(22, entity.getStatus());
        final int _tmp_4;
        _tmp_4 = entity.isFahrer() ? 1 : 0;
        statement.bindLong(23, _tmp_4);
        final int _tmp_5;
        _tmp_5 = entity.isPremium() ? 1 : 0;
        // Column 24 is PermissionBuro; getUser reads it back through setBuro.
        statement.bindLong(24, _tmp_5);
        final int _tmp_6;
        _tmp_6 = entity.isDisponent() ? 1 : 0;
        statement.bindLong(25, _tmp_6);
      }
    };
    this.__updateAdapterOfUserRecord = new EntityDeletionOrUpdateAdapter<UserRecord>(__db) {
      @Override
      protected String createQuery() {
        // Placeholders 1 to 25 set every column in the same order as the insert, and placeholder
        // 26 picks the row by uid. Unlike the insert there is no nullif, so a uid of 0 is written
        // and matched as 0.
        return "UPDATE OR ABORT `User` SET `uid` = ?,`LoggedIn` = ?,`Vorname` = ?,`Nachname` = ?,`Alias` = ?,`AliasReverse` = ?,`Firma` = ?,`FirmaStr` = ?,`FirmaStrNr` = ?,`FirmaPlz` = ?,`FirmaOrt` = ?,`MitarbId` = ?,`Kundennummer` = ?,`FirebaseToken` = ?,`GoogleApiKey` = ?,`SessionToken` = ?,`StandardGpsInterval` = ?,`StandardGpsMaxInterval` = ?,`AktiverDisponent` = ?,`AktiverFahrer` = ?,`Blitzauftrag` = ?,`DispoViewStyle` = ?,`PermissionFahrer` = ?,`PermissionBuro` = ?,`PermissionDisponent` = ? WHERE `uid` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, UserRecord entity) {
        bindUpdate(statement, entity);
      }

      protected void bindUpdate(SupportSQLiteStatement statement, UserRecord entity) {
        // Indices 1 to 25 repeat bindInsert exactly, so a column change has to be made in both
        // bind methods and in both queries.
        statement.bindLong(1, entity.getVersion());
        final int _tmp;
        _tmp = entity.isLoggedIn() ? 1 : 0;
        statement.bindLong(2, _tmp);
        if (entity.getFirstName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getFirstName());
        }
        if (entity.getLastName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getLastName());
        }
        if (entity.getAlias() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getAlias());
        }
        if (entity.getAliasReverse() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getAliasReverse());
        }
        if (entity.getCompany() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getCompany());
        }
        if (entity.getCompanyStreet() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getCompanyStreet());
        }
        if (entity.getCompanyStreetNr() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getCompanyStreetNr());
        }
        if (entity.getCompanyZip() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getCompanyZip());
        }
        if (entity.getCompanyCity() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getCompanyCity());
        }
        if (entity.getEmployeeId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getEmployeeId());
        }
        if (entity.getDisplayName() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getDisplayName());
        }
        if (entity.getFirebaseToken() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getFirebaseToken());
        }
        if (entity.getGoogleApiKey() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getGoogleApiKey());
        }
        if (entity.getSessionToken() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getSessionToken());
        }
        statement.bindLong(17, entity.getSyncIntervalMillis());
        statement.bindLong(18, entity.getRetryIntervalMillis());
        final int _tmp_1;
        _tmp_1 = entity.isSyncEnabled() ? 1 : 0;
        statement.bindLong(19, _tmp_1);
        final int _tmp_2;
        _tmp_2 = entity.isNotifications() ? 1 : 0;
        statement.bindLong(20, _tmp_2);
        final int _tmp_3;
        _tmp_3 = entity.isBlitzauftrag() ? 1 : 0;
        statement.bindLong(21, _tmp_3);
        statement.bindLong(22, entity.getStatus());
        final int _tmp_4;
        _tmp_4 = entity.isFahrer() ? 1 : 0;
        statement.bindLong(23, _tmp_4);
        final int _tmp_5;
        _tmp_5 = entity.isPremium() ? 1 : 0;
        statement.bindLong(24, _tmp_5);
        final int _tmp_6;
        _tmp_6 = entity.isDisponent() ? 1 : 0;
        statement.bindLong(25, _tmp_6);
        // The WHERE key also comes from getVersion, so SET uid rewrites the row's key with the
        // same value; when no row has that uid, nothing changes.
        statement.bindLong(26, entity.getVersion());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row of User is removed.
        final String _query = "DELETE FROM User";
        return _query;
      }
    };
  }

  /**
   * Adds the record as a new row; a constraint violation propagates to the caller after the
   * transaction is ended without commit.
   */
  @Override
  public void insert(final UserRecord order) {
    // insert runs between beginTransaction() and setTransactionSuccessful(). If it throws, the
    // commit is skipped, but endTransaction() in finally still runs.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserRecord.insert(order);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the row whose uid equals the record's getVersion value, inside its own transaction.
   */
  @Override
  public void update(final UserRecord order) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed; it is discarded here, so the caller cannot tell
      // whether any row matched.
      __updateAdapterOfUserRecord.handle(order);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties the User table, after which getUser returns null until a new insert.
   */
  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the inner block and is handed back with release in the outer
    // finally, even when the delete or endTransaction() throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the count of deleted rows, which is not used here.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClear.release(_stmt);
    }
  }

  /**
   * Returns the first row as a new UserRecord, or null when the table has no rows; each call
   * builds a fresh object.
   */
  @Override
  public UserRecord getUser() {
    // LIMIT 1 with no ORDER BY means that, if more than one row exists, the query does not fix
    // which one comes back.
    final String _sql = "SELECT * FROM User LIMIT 1";
    // The query has no bind arguments, hence the count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks DBUtil not to copy the cursor into memory, and null means no cancellation signal;
    // the cursor must be closed in the finally below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up by name once, before any row is read. getColumnIndexOrThrow
      // throws if the table lacks one of the 25 columns, so a schema mismatch fails even on an
      // empty table.
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfLoggedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "LoggedIn");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "Vorname");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "Nachname");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "Alias");
      final int _cursorIndexOfAliasReverse = CursorUtil.getColumnIndexOrThrow(_cursor, "AliasReverse");
      final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "Firma");
      final int _cursorIndexOfCompanyStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "FirmaStr");
      final int _cursorIndexOfCompanyStreetNr = CursorUtil.getColumnIndexOrThrow(_cursor, "FirmaStrNr");
      final int _cursorIndexOfCompanyZip = CursorUtil.getColumnIndexOrThrow(_cursor, "FirmaPlz");
      final int _cursorIndexOfCompanyCity = CursorUtil.getColumnIndexOrThrow(_cursor, "FirmaOrt");
      final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "MitarbId");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "Kundennummer");
      final int _cursorIndexOfFirebaseToken = CursorUtil.getColumnIndexOrThrow(_cursor, "FirebaseToken");
      final int _cursorIndexOfGoogleApiKey = CursorUtil.getColumnIndexOrThrow(_cursor, "GoogleApiKey");
      final int _cursorIndexOfSessionToken = CursorUtil.getColumnIndexOrThrow(_cursor, "SessionToken");
      final int _cursorIndexOfSyncIntervalMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "StandardGpsInterval");
      final int _cursorIndexOfRetryIntervalMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "StandardGpsMaxInterval");
      final int _cursorIndexOfSyncEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "AktiverDisponent");
      final int _cursorIndexOfNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "AktiverFahrer");
      final int _cursorIndexOfBlitzauftrag = CursorUtil.getColumnIndexOrThrow(_cursor, "Blitzauftrag");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "DispoViewStyle");
      final int _cursorIndexOfFahrer = CursorUtil.getColumnIndexOrThrow(_cursor, "PermissionFahrer");
      final int _cursorIndexOfBuro = CursorUtil.getColumnIndexOrThrow(_cursor, "PermissionBuro");
      final int _cursorIndexOfDisponent = CursorUtil.getColumnIndexOrThrow(_cursor, "PermissionDisponent");
      final UserRecord _result;
      // moveToFirst is false on an empty result, which leads to the null return.
      if (_cursor.moveToFirst()) {
        _result = new UserRecord();
        // uid is read into setVersion, the reverse of the getVersion binding on write.
        _result.setVersion(_cursor.getInt(_cursorIndexOfVersion));
        final boolean _tmpLoggedIn;
        _tmpLoggedIn = _cursor.getInt(_cursorIndexOfLoggedIn) != 0;
        _result.setLoggedIn(_tmpLoggedIn);
        final String _tmpFirstName;
        // isNull is checked before getString, so a SQL NULL becomes an explicit Java null and each
        // nullable String round-trips as null.
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        _result.setFirstName(_tmpFirstName);
        final String _tmpLastName;
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        }
        _result.setLastName(_tmpLastName);
        final String _tmpAlias;
        if (_cursor.isNull(_cursorIndexOfAlias)) {
          _tmpAlias = null;
        } else {
          _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        }
        _result.setAlias(_tmpAlias);
        final String _tmpAliasReverse;
        if (_cursor.isNull(_cursorIndexOfAliasReverse)) {
          _tmpAliasReverse = null;
        } else {
          _tmpAliasReverse = _cursor.getString(_cursorIndexOfAliasReverse);
        }
        _result.setAliasReverse(_tmpAliasReverse);
        final String _tmpCompany;
        if (_cursor.isNull(_cursorIndexOfCompany)) {
          _tmpCompany = null;
        } else {
          _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
        }
        _result.setCompany(_tmpCompany);
        final String _tmpCompanyStreet;
        if (_cursor.isNull(_cursorIndexOfCompanyStreet)) {
          _tmpCompanyStreet = null;
        } else {
          _tmpCompanyStreet = _cursor.getString(_cursorIndexOfCompanyStreet);
        }
        _result.setCompanyStreet(_tmpCompanyStreet);
        final String _tmpCompanyStreetNr;
        if (_cursor.isNull(_cursorIndexOfCompanyStreetNr)) {
          _tmpCompanyStreetNr = null;
        } else {
          _tmpCompanyStreetNr = _cursor.getString(_cursorIndexOfCompanyStreetNr);
        }
        _result.setCompanyStreetNr(_tmpCompanyStreetNr);
        final String _tmpCompanyZip;
        if (_cursor.isNull(_cursorIndexOfCompanyZip)) {
          _tmpCompanyZip = null;
        } else {
          _tmpCompanyZip = _cursor.getString(_cursorIndexOfCompanyZip);
        }
        _result.setCompanyZip(_tmpCompanyZip);
        final String _tmpCompanyCity;
        if (_cursor.isNull(_cursorIndexOfCompanyCity)) {
          _tmpCompanyCity = null;
        } else {
          _tmpCompanyCity = _cursor.getString(_cursorIndexOfCompanyCity);
        }
        _result.setCompanyCity(_tmpCompanyCity);
        final String _tmpEmployeeId;
        if (_cursor.isNull(_cursorIndexOfEmployeeId)) {
          _tmpEmployeeId = null;
        } else {
          _tmpEmployeeId = _cursor.getString(_cursorIndexOfEmployeeId);
        }
        _result.setEmployeeId(_tmpEmployeeId);
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        // setCustomerNumber fills the field that getDisplayName writes, so Kundennummer survives
        // a round trip.
        _result.setCustomerNumber(_tmpDisplayName);
        final String _tmpFirebaseToken;
        if (_cursor.isNull(_cursorIndexOfFirebaseToken)) {
          _tmpFirebaseToken = null;
        } else {
          _tmpFirebaseToken = _cursor.getString(_cursorIndexOfFirebaseToken);
        }
        _result.setFirebaseToken(_tmpFirebaseToken);
        final String _tmpGoogleApiKey;
        if (_cursor.isNull(_cursorIndexOfGoogleApiKey)) {
          _tmpGoogleApiKey = null;
        } else {
          _tmpGoogleApiKey = _cursor.getString(_cursorIndexOfGoogleApiKey);
        }
        // setKeyAlias fills the field that getGoogleApiKey writes.
        _result.setKeyAlias(_tmpGoogleApiKey);
        final String _tmpSessionToken;
        if (_cursor.isNull(_cursorIndexOfSessionToken)) {
          _tmpSessionToken = null;
        } else {
          _tmpSessionToken = _cursor.getString(_cursorIndexOfSessionToken);
        }
        _result.setSessionToken(_tmpSessionToken);
        final long _tmpSyncIntervalMillis;
        // getLong keeps the full 64-bit value, matching the bindLong used on write.
        _tmpSyncIntervalMillis = _cursor.getLong(_cursorIndexOfSyncIntervalMillis);
        _result.setSyncIntervalMillis(_tmpSyncIntervalMillis);
        final long _tmpRetryIntervalMillis;
        _tmpRetryIntervalMillis = _cursor.getLong(_cursorIndexOfRetryIntervalMillis);
        _result.setRetryIntervalMillis(_tmpRetryIntervalMillis);
        final boolean _tmpSyncEnabled;
        // Nonzero means true: a stored 1 gives true, and 0 gives false.
        _tmpSyncEnabled = _cursor.getInt(_cursorIndexOfSyncEnabled) != 0;
        _result.setSyncEnabled(_tmpSyncEnabled);
        final boolean _tmpNotifications;
        _tmpNotifications = _cursor.getInt(_cursorIndexOfNotifications) != 0;
        _result.setNotifications(_tmpNotifications);
        final boolean _tmpBlitzauftrag;
        _tmpBlitzauftrag = _cursor.getInt(_cursorIndexOfBlitzauftrag) != 0;
        _result.setBlitzauftrag(_tmpBlitzauftrag);
        final int _tmpStatus;
        // getInt reads DispoViewStyle, which was written with bindLong from the int getStatus.
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final boolean _tmpFahrer;
        _tmpFahrer = _cursor.getInt(_cursorIndexOfFahrer) != 0;
        _result.setFahrer(_tmpFahrer);
        final boolean _tmpBuro;
        _tmpBuro = _cursor.getInt(_cursorIndexOfBuro) != 0;
        _result.setBuro(_tmpBuro);
        final boolean _tmpDisponent;
        _tmpDisponent = _cursor.getInt(_cursorIndexOfDisponent) != 0;
        _result.setDisponent(_tmpDisponent);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs after the result is set or after an exception. The cursor is closed first, and then
      // the query object goes back to Room's pool through release.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed, because every property maps to a plain long, int or String
   * column.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
