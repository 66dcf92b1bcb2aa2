/*
 * Stores and reads Dienstplan rows in the `Dienstplan` SQLite table through a Room RoomDatabase,
 * with rows grouped by their BesitzerId. The constructor builds holders for insert, full update by
 * uid, delete by BesitzerId and delete everything. Each write runs inside its own transaction that
 * ends in a finally block, and each shared statement is handed back to its holder afterwards.
 * findByOwner binds the owner id, runs the query through DBUtil and copies each cursor row into a
 * new Dienstplan by looked-up column index.
 */
package de.zendalix.ade.Database.database;

import android.database.Cursor;

import app.model.Dienstplan;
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
 * Implements the DAO interface against a single RoomDatabase, with every statement holder created
 * once in the constructor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DienstplanDaoImpl implements DB_Dienstplan_Database.DienstplanDao {
  private final RoomDatabase database;

  // Compiled once and reused for each insert.
  private final EntityInsertionAdapter insertAdapter;

  // Rewrites all nine columns of the row with the entity's uid.
  private final EntityDeletionOrUpdateAdapter updateAdapter;

  // Shared holder for the DELETE filtered by BesitzerId; its single argument is bound anew on each
  // deleteByOwner call.
  private final SharedSQLiteStatement deleteByOwnerQuery;

  private final SharedSQLiteStatement deleteAllQuery;

  public DienstplanDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<Dienstplan>(database) {
      @Override
      protected String createQuery() {
        // A uid of 0 is written as NULL by nullif(?, 0), while any other uid is written as given;
        // OR ABORT makes a constraint violation throw and undo this statement.
        return "INSERT OR ABORT INTO `Dienstplan` (`uid`,`BesitzerId`,`Datum`,`Tag`,`EFzg`,`Art`,`Schicht`,`Von`,`Bis`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final Dienstplan entity) {
        // Placeholder order follows the column list: 1 uid, 2 BesitzerId, 3 Datum, 4 Tag, 5 EFzg,
        // 6 Art, 7 Schicht, 8 Von, 9 Bis.
        statement.bindLong(1, entity.getUid());
        if (entity.getBesitzerId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getBesitzerId());
        }
        // Datum is bound as a number with no null branch, unlike the text columns.
        statement.bindLong(3, entity.getDatum());
        if (entity.getTag() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTag());
        }
        if (entity.getEFzg() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getEFzg());
        }
        if (entity.getArt() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getArt());
        }
        if (entity.getSchicht() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getSchicht());
        }
        if (entity.getVon() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getVon());
        }
        if (entity.getBis() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getBis());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<Dienstplan>(database) {
      @Override
      protected String createQuery() {
        // uid is bound both as a SET value and in WHERE from the same getter, so the key itself
        // stays unchanged; if no row has that uid, nothing is updated.
        return "UPDATE OR ABORT `Dienstplan` SET `uid` = ?,`BesitzerId` = ?,`Datum` = ?,`Tag` = ?,`EFzg` = ?,`Art` = ?,`Schicht` = ?,`Von` = ?,`Bis` = ? WHERE `uid` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final Dienstplan entity) {
        statement.bindLong(1, entity.getUid());
        if (entity.getBesitzerId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getBesitzerId());
        }
        statement.bindLong(3, entity.getDatum());
        if (entity.getTag() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTag());
        }
        if (entity.getEFzg() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getEFzg());
        }
        if (entity.getArt() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getArt());
        }
        if (entity.getSchicht() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getSchicht());
        }
        if (entity.getVon() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getVon());
        }
        if (entity.getBis() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getBis());
        }
        // The tenth placeholder is the WHERE uid, after the nine SET values.
        statement.bindLong(10, entity.getUid());
      }
    };
    this.deleteByOwnerQuery = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM Dienstplan WHERE BesitzerId =?";
      }
    };
    this.deleteAllQuery = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM Dienstplan";
      }
    };
  }

  // No type converters are needed by this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteAll() {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteAllQuery.acquire();
    // The outer finally hands the statement back to its holder even when the transaction fails.
    try {
      this.database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        // Marked successful only after the delete returns; a throw makes endTransaction roll it
        // back.
        this.database.setTransactionSuccessful();
      } finally {
        this.database.endTransaction();
      }
    } finally {
      deleteAllQuery.release(_stmt);
    }
  }

  @Override
  public void insert(final Dienstplan dienstplan) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.insertAdapter.insert(dienstplan);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void deleteByOwner(final String besitzerId) {
    this.database.assertNotSuspendingTransaction();
    // The owner id is bound onto the shared statement before the transaction is opened.
    final SupportSQLiteStatement _stmt = deleteByOwnerQuery.acquire();
    int _argIndex = 1;
    // A null owner binds NULL, and `BesitzerId = NULL` matches no row in SQL, so
    // deleteByOwner(null) deletes nothing, not even rows whose BesitzerId is NULL.
    if (besitzerId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, besitzerId);
    }
    try {
      this.database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        this.database.setTransactionSuccessful();
      } finally {
        this.database.endTransaction();
      }
    } finally {
      deleteByOwnerQuery.release(_stmt);
    }
  }

  @Override
  public List<Dienstplan> findByOwner(final String besitzerId) {
    // Returns every row of one owner; like deleteByOwner, a null owner matches no row and gives an
    // empty list.
    final String _sql = "SELECT * FROM Dienstplan WHERE BesitzerId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (besitzerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, besitzerId);
    }
    this.database.assertNotSuspendingTransaction();
    // false means the cursor is used directly rather than copied, and null means no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      // Column positions are resolved once by name before the loop; a missing column throws before
      // any row is read.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfBesitzerId = CursorUtil.getColumnIndexOrThrow(_cursor, "BesitzerId");
      final int _cursorIndexOfDatum = CursorUtil.getColumnIndexOrThrow(_cursor, "Datum");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "Tag");
      final int _cursorIndexOfEFzg = CursorUtil.getColumnIndexOrThrow(_cursor, "EFzg");
      final int _cursorIndexOfArt = CursorUtil.getColumnIndexOrThrow(_cursor, "Art");
      final int _cursorIndexOfSchicht = CursorUtil.getColumnIndexOrThrow(_cursor, "Schicht");
      final int _cursorIndexOfVon = CursorUtil.getColumnIndexOrThrow(_cursor, "Von");
      final int _cursorIndexOfBis = CursorUtil.getColumnIndexOrThrow(_cursor, "Bis");
      // Sized to the row count; with no rows the result is an empty list, not null.
      final List<Dienstplan> _result = new ArrayList<Dienstplan>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Dienstplan _item;
        _item = new Dienstplan();
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpBesitzerId;
        // A NULL column becomes a null field instead of being passed to getString.
        if (_cursor.isNull(_cursorIndexOfBesitzerId)) {
          _tmpBesitzerId = null;
        } else {
          _tmpBesitzerId = _cursor.getString(_cursorIndexOfBesitzerId);
        }
        _item.setBesitzerId(_tmpBesitzerId);
        final long _tmpDatum;
        // Datum is read back as a long, matching the bindLong used on insert and update.
        _tmpDatum = _cursor.getLong(_cursorIndexOfDatum);
        _item.setDatum(_tmpDatum);
        final String _tmpTag;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmpTag = null;
        } else {
          _tmpTag = _cursor.getString(_cursorIndexOfTag);
        }
        _item.setTag(_tmpTag);
        final String _tmpEFzg;
        if (_cursor.isNull(_cursorIndexOfEFzg)) {
          _tmpEFzg = null;
        } else {
          _tmpEFzg = _cursor.getString(_cursorIndexOfEFzg);
        }
        _item.setEFzg(_tmpEFzg);
        final String _tmpArt;
        if (_cursor.isNull(_cursorIndexOfArt)) {
          _tmpArt = null;
        } else {
          _tmpArt = _cursor.getString(_cursorIndexOfArt);
        }
        _item.setArt(_tmpArt);
        final String _tmpSchicht;
        if (_cursor.isNull(_cursorIndexOfSchicht)) {
          _tmpSchicht = null;
        } else {
          _tmpSchicht = _cursor.getString(_cursorIndexOfSchicht);
        }
        _item.setSchicht(_tmpSchicht);
        final String _tmpVon;
        if (_cursor.isNull(_cursorIndexOfVon)) {
          _tmpVon = null;
        } else {
          _tmpVon = _cursor.getString(_cursorIndexOfVon);
        }
        _item.setVon(_tmpVon);
        final String _tmpBis;
        if (_cursor.isNull(_cursorIndexOfBis)) {
          _tmpBis = null;
        } else {
          _tmpBis = _cursor.getString(_cursorIndexOfBis);
        }
        _item.setBis(_tmpBis);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
