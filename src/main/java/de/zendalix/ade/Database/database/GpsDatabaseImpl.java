/*
 * Maps OrderRecord objects to rows of the GPS table in a Room-managed SQLite database, and maps
 * rows back. The constructor builds one reusable statement holder for each write: insert, update
 * by uid, delete by uid and delete all. Each public write method runs its holder inside its own
 * transaction on the shared RoomDatabase, so a failing statement is rolled back. The two read
 * methods run fixed SELECTs split on the Geocoded flag, return at most 50 rows each, and copy
 * every cursor row column by column into a new OrderRecord. Besides the database handle and these
 * holders, nothing is kept between calls.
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

import app.model.OrderRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements the GPS DAO contract from DB_GPS_Database. Column order and parameter positions must
 * stay in step across the insert SQL, the update SQL and every bind method below. Adding or
 * reordering a column means editing all of them, and both row readers too.
 */
public final class GpsDatabaseImpl implements DB_GPS_Database.GpsDao {
  /**
   * Shared database handle. Every method here opens its transactions and runs its queries through
   * it, and each adapter below is built on it.
   */
  private final RoomDatabase __db;

  /**
   * Holder for the insert statement. It binds all 24 columns of an OrderRecord and executes the
   * insert.
   */
  private final EntityInsertionAdapter __insertAdapterOfOrderRecord;

  /**
   * Holder for the full-row UPDATE keyed by uid. Its handle call binds one entity and runs the
   * statement.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfOrderRecord;

  /**
   * Holder for the DELETE keyed by uid. Only the entity's uid is used to find the row.
   */
  private final EntityDeletionOrUpdateAdapter __deleteAdapterOfOrderRecord;

  /**
   * Reusable statement for clearing the whole table. It is acquired and released around each
   * deleteAll call, so it can be reused instead of compiled again each time.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Receives the RoomDatabase that owns the GPS table and prepares the four statement holders.
   * Only SQL text and bind logic are set up here; nothing is executed.
   */
  public GpsDatabaseImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfOrderRecord = new EntityInsertionAdapter<OrderRecord>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) stores NULL instead of a uid of 0. For an INTEGER PRIMARY KEY column,
        // SQLite then picks a fresh rowid, so a record with uid 0 is added as a new row. OR ABORT
        // makes a constraint conflict, such as an existing uid, abort the statement and throw.
        return "INSERT OR ABORT INTO `GPS` (`uid`,`Datum`,`Zeit`,`AuftragsId`,`Latitude`,`Longitude`,`Accuracy`,`Speed`,`Bearing`,`AdresseKomplett`,`Str`,`StrNr`,`Plz`,`Ort`,`Bundesland`,`Land`,`LandCode`,`Alias`,`Fahrzeug`,`FahrzeugId`,`Imei`,`MitarbeiterId`,`StatusInfo`,`Geocoded`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, OrderRecord value) {
        // Parameter 1 feeds the nullif above. Parameters 2 to 23 are text columns in the order of
        // the column list, and each null field is bound as SQL NULL rather than as a string.
        stmt.bindLong(1, value.getUid());
        if (value.getDatum() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDatum());
        }
        if (value.getZeit() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getZeit());
        }
        if (value.getAuftragsId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAuftragsId());
        }
        // Coordinates, accuracy, speed and bearing are bound as text, not as numbers, so they are
        // stored exactly as the strings the record holds.
        if (value.getLatitude() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLongitude());
        }
        if (value.getAccuracy() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAccuracy());
        }
        if (value.getSpeed() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSpeed());
        }
        if (value.getBearing() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBearing());
        }
        if (value.getAdresseKomplett() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAdresseKomplett());
        }
        if (value.getStr() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getStr());
        }
        if (value.getStrNr() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getStrNr());
        }
        if (value.getPlz() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPlz());
        }
        if (value.getOrt() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getOrt());
        }
        if (value.getBundesland() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getBundesland());
        }
        if (value.getLand() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getLand());
        }
        if (value.getLandCode() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLandCode());
        }
        if (value.getAlias() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getAlias());
        }
        if (value.getFahrzeug() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getFahrzeug());
        }
        if (value.getFahrzeugId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getFahrzeugId());
        }
        if (value.getImei() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getImei());
        }
        if (value.getMitarbeiterId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getMitarbeiterId());
        }
        if (value.getStatusInfo() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getStatusInfo());
        }
        final int _tmp;
        // The boolean is stored as an integer: true becomes 1 and false becomes 0. The readers
        // below turn any non-zero value back into true, and the WHERE clauses filter on this
        // value.
        _tmp = value.isGeocoded() ? 1 : 0;
        stmt.bindLong(24, _tmp);
      }
    };
    // The update adapter rewrites every column of the row whose uid matches the entity. If no row
    // has that uid, nothing changes and no error is raised.
    this.__updateAdapterOfOrderRecord = new EntityDeletionOrUpdateAdapter<OrderRecord>(__db) {
      @Override
      protected String createQuery() {
        // The SET list writes uid to itself, because parameter 1 and parameter 25 both come from
        // getUid. So the key of the row never changes. Unlike the insert, uid here has no nullif,
        // so a 0 is matched literally.
        return "UPDATE OR ABORT `GPS` SET `uid` = ?,`Datum` = ?,`Zeit` = ?,`AuftragsId` = ?,`Latitude` = ?,`Longitude` = ?,`Accuracy` = ?,`Speed` = ?,`Bearing` = ?,`AdresseKomplett` = ?,`Str` = ?,`StrNr` = ?,`Plz` = ?,`Ort` = ?,`Bundesland` = ?,`Land` = ?,`LandCode` = ?,`Alias` = ?,`Fahrzeug` = ?,`FahrzeugId` = ?,`Imei` = ?,`MitarbeiterId` = ?,`StatusInfo` = ?,`Geocoded` = ? WHERE `uid` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, OrderRecord value) {
        // Parameters 1 to 24 follow the same order and null handling as the insert binder above,
        // so both must be changed together.
        stmt.bindLong(1, value.getUid());
        if (value.getDatum() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDatum());
        }
        if (value.getZeit() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getZeit());
        }
        if (value.getAuftragsId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAuftragsId());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLongitude());
        }
        if (value.getAccuracy() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAccuracy());
        }
        if (value.getSpeed() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSpeed());
        }
        if (value.getBearing() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBearing());
        }
        if (value.getAdresseKomplett() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAdresseKomplett());
        }
        if (value.getStr() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getStr());
        }
        if (value.getStrNr() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getStrNr());
        }
        if (value.getPlz() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPlz());
        }
        if (value.getOrt() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getOrt());
        }
        if (value.getBundesland() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getBundesland());
        }
        if (value.getLand() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getLand());
        }
        if (value.getLandCode() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLandCode());
        }
        if (value.getAlias() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getAlias());
        }
        if (value.getFahrzeug() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getFahrzeug());
        }
        if (value.getFahrzeugId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getFahrzeugId());
        }
        if (value.getImei() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getImei());
        }
        if (value.getMitarbeiterId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getMitarbeiterId());
        }
        if (value.getStatusInfo() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getStatusInfo());
        }
        final int _tmp;
        _tmp = value.isGeocoded() ? 1 : 0;
        stmt.bindLong(24, _tmp);
        // The 25th parameter fills the WHERE clause and chooses which row is rewritten. It must
        // match the row's current uid.
        stmt.bindLong(25, value.getUid());
      }
    };
    // The delete adapter identifies a row only by uid. The entity's other fields are ignored, so a
    // record holding stale data still deletes the row with the same key.
    this.__deleteAdapterOfOrderRecord = new EntityDeletionOrUpdateAdapter<OrderRecord>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `GPS` WHERE `uid` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, OrderRecord value) {
        // A uid with no matching row deletes nothing and raises no error.
        stmt.bindLong(1, value.getUid());
      }
    };
    // The SQL has no WHERE clause and no parameters, so it empties the GPS table completely. It is
    // kept as a shared statement because it is the same on every call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM GPS";
        return _query;
      }
    };
  }

  /**
   * Removes every row of GPS inside one transaction. Either all rows go or, if the statement
   * throws, none do.
   */
  @Override
  public void deleteAll() {
    // Room throws here if the call is made from inside a suspending transaction, which blocking
    // DAO calls must not join.
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement. The outer try guarantees it is handed back even if the
    // transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of removed rows, and it is discarded here.
        _stmt.executeUpdateDelete();
        // Marks the transaction for commit. If the line above throws, this is skipped and
        // endTransaction rolls the deletion back.
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Returns the statement to the holder so later deleteAll calls can reuse it. This happens
      // whether the deletion succeeded or not.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Returns up to 50 rows whose Geocoded value is 0, as a list of OrderRecord. An empty table
   * gives an empty list, not null. The raw List contains only OrderRecord objects.
   */
  @Override
  public List getAll() {
    // NOT Geocoded matches rows stored with 0. A NULL flag makes the condition NULL, so such a row
    // is left out. With no ORDER BY, the query does not fix which 50 rows are returned when more
    // match.
    final String _sql = "SELECT * FROM GPS WHERE NOT Geocoded LIMIT 50";
    // Takes a pooled query object with zero bind arguments. It must be released in the finally
    // block below so the pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false flag means the cursor is not copied, and null means there is no cancellation
    // signal. The query runs directly and returns a live cursor that must be closed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once before the loop. Each lookup throws if the table lacks
      // that column, so a schema change fails here rather than giving wrong fields.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfDatum = CursorUtil.getColumnIndexOrThrow(_cursor, "Datum");
      final int _cursorIndexOfZeit = CursorUtil.getColumnIndexOrThrow(_cursor, "Zeit");
      final int _cursorIndexOfAuftragsId = CursorUtil.getColumnIndexOrThrow(_cursor, "AuftragsId");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Longitude");
      final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "Accuracy");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "Speed");
      final int _cursorIndexOfBearing = CursorUtil.getColumnIndexOrThrow(_cursor, "Bearing");
      final int _cursorIndexOfAdresseKomplett = CursorUtil.getColumnIndexOrThrow(_cursor, "AdresseKomplett");
      final int _cursorIndexOfStr = CursorUtil.getColumnIndexOrThrow(_cursor, "Str");
      final int _cursorIndexOfStrNr = CursorUtil.getColumnIndexOrThrow(_cursor, "StrNr");
      final int _cursorIndexOfPlz = CursorUtil.getColumnIndexOrThrow(_cursor, "Plz");
      final int _cursorIndexOfOrt = CursorUtil.getColumnIndexOrThrow(_cursor, "Ort");
      final int _cursorIndexOfBundesland = CursorUtil.getColumnIndexOrThrow(_cursor, "Bundesland");
      final int _cursorIndexOfLand = CursorUtil.getColumnIndexOrThrow(_cursor, "Land");
      final int _cursorIndexOfLandCode = CursorUtil.getColumnIndexOrThrow(_cursor, "LandCode");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "Alias");
      final int _cursorIndexOfFahrzeug = CursorUtil.getColumnIndexOrThrow(_cursor, "Fahrzeug");
      final int _cursorIndexOfFahrzeugId = CursorUtil.getColumnIndexOrThrow(_cursor, "FahrzeugId");
      final int _cursorIndexOfImei = CursorUtil.getColumnIndexOrThrow(_cursor, "Imei");
      final int _cursorIndexOfMitarbeiterId = CursorUtil.getColumnIndexOrThrow(_cursor, "MitarbeiterId");
      final int _cursorIndexOfStatusInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "StatusInfo");
      final int _cursorIndexOfGeocoded = CursorUtil.getColumnIndexOrThrow(_cursor, "Geocoded");
      // getCount sizes the list for exactly the rows the cursor holds, at most 50 because of the
      // LIMIT.
      final List<OrderRecord> _result = new ArrayList<OrderRecord>(_cursor.getCount());
      // Each step moves to the next row and builds a fresh OrderRecord from it. The loop ends when
      // moveToNext returns false after the last row, or at once if there are no rows.
      while (_cursor.moveToNext()) {
        final OrderRecord _item;
        _item = new OrderRecord();
        // uid is read as an int, so the record's key stays in the range of a Java int.
        _item.setUid(_cursor.getInt(_cursorIndexOfUid));
        final String _tmpDatum;
        // Each text column is checked with isNull first, so SQL NULL becomes a Java null rather
        // than whatever getString would give.
        if (_cursor.isNull(_cursorIndexOfDatum)) {
          _tmpDatum = null;
        } else {
          _tmpDatum = _cursor.getString(_cursorIndexOfDatum);
        }
        _item.setDatum(_tmpDatum);
        final String _tmpZeit;
        if (_cursor.isNull(_cursorIndexOfZeit)) {
          _tmpZeit = null;
        } else {
          _tmpZeit = _cursor.getString(_cursorIndexOfZeit);
        }
        _item.setZeit(_tmpZeit);
        final String _tmpAuftragsId;
        if (_cursor.isNull(_cursorIndexOfAuftragsId)) {
          _tmpAuftragsId = null;
        } else {
          _tmpAuftragsId = _cursor.getString(_cursorIndexOfAuftragsId);
        }
        _item.setAuftragsId(_tmpAuftragsId);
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
        final String _tmpAccuracy;
        if (_cursor.isNull(_cursorIndexOfAccuracy)) {
          _tmpAccuracy = null;
        } else {
          _tmpAccuracy = _cursor.getString(_cursorIndexOfAccuracy);
        }
        _item.setAccuracy(_tmpAccuracy);
        final String _tmpSpeed;
        if (_cursor.isNull(_cursorIndexOfSpeed)) {
          _tmpSpeed = null;
        } else {
          _tmpSpeed = _cursor.getString(_cursorIndexOfSpeed);
        }
        _item.setSpeed(_tmpSpeed);
        final String _tmpBearing;
        if (_cursor.isNull(_cursorIndexOfBearing)) {
          _tmpBearing = null;
        } else {
          _tmpBearing = _cursor.getString(_cursorIndexOfBearing);
        }
        _item.setBearing(_tmpBearing);
        final String _tmpAdresseKomplett;
        if (_cursor.isNull(_cursorIndexOfAdresseKomplett)) {
          _tmpAdresseKomplett = null;
        } else {
          _tmpAdresseKomplett = _cursor.getString(_cursorIndexOfAdresseKomplett);
        }
        _item.setAdresseKomplett(_tmpAdresseKomplett);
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
        final String _tmpBundesland;
        if (_cursor.isNull(_cursorIndexOfBundesland)) {
          _tmpBundesland = null;
        } else {
          _tmpBundesland = _cursor.getString(_cursorIndexOfBundesland);
        }
        _item.setBundesland(_tmpBundesland);
        final String _tmpLand;
        if (_cursor.isNull(_cursorIndexOfLand)) {
          _tmpLand = null;
        } else {
          _tmpLand = _cursor.getString(_cursorIndexOfLand);
        }
        _item.setLand(_tmpLand);
        final String _tmpLandCode;
        if (_cursor.isNull(_cursorIndexOfLandCode)) {
          _tmpLandCode = null;
        } else {
          _tmpLandCode = _cursor.getString(_cursorIndexOfLandCode);
        }
        _item.setLandCode(_tmpLandCode);
        final String _tmpAlias;
        if (_cursor.isNull(_cursorIndexOfAlias)) {
          _tmpAlias = null;
        } else {
          _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        }
        _item.setAlias(_tmpAlias);
        final String _tmpFahrzeug;
        if (_cursor.isNull(_cursorIndexOfFahrzeug)) {
          _tmpFahrzeug = null;
        } else {
          _tmpFahrzeug = _cursor.getString(_cursorIndexOfFahrzeug);
        }
        _item.setFahrzeug(_tmpFahrzeug);
        final String _tmpFahrzeugId;
        if (_cursor.isNull(_cursorIndexOfFahrzeugId)) {
          _tmpFahrzeugId = null;
        } else {
          _tmpFahrzeugId = _cursor.getString(_cursorIndexOfFahrzeugId);
        }
        _item.setFahrzeugId(_tmpFahrzeugId);
        final String _tmpImei;
        if (_cursor.isNull(_cursorIndexOfImei)) {
          _tmpImei = null;
        } else {
          _tmpImei = _cursor.getString(_cursorIndexOfImei);
        }
        _item.setImei(_tmpImei);
        final String _tmpMitarbeiterId;
        if (_cursor.isNull(_cursorIndexOfMitarbeiterId)) {
          _tmpMitarbeiterId = null;
        } else {
          _tmpMitarbeiterId = _cursor.getString(_cursorIndexOfMitarbeiterId);
        }
        _item.setMitarbeiterId(_tmpMitarbeiterId);
        final String _tmpStatusInfo;
        if (_cursor.isNull(_cursorIndexOfStatusInfo)) {
          _tmpStatusInfo = null;
        } else {
          _tmpStatusInfo = _cursor.getString(_cursorIndexOfStatusInfo);
        }
        _item.setStatusInfo(_tmpStatusInfo);
        final boolean _tmpGeocoded;
        final int _tmp;
        // Turns the stored integer back into a boolean: 0 gives false and any other value gives
        // true. For rows selected by this query the value is 0, so the flag is always false here.
        _tmp = _cursor.getInt(_cursorIndexOfGeocoded);
        _tmpGeocoded = _tmp != 0;
        _item.setGeocoded(_tmpGeocoded);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled statement happen in finally, so both are freed
      // even when a column lookup or conversion throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Adds one row inside its own transaction. If the insert throws, for example on an OR ABORT
   * conflict, setTransactionSuccessful is skipped and endTransaction rolls back.
   */
  @Override
  public void insert(OrderRecord order) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insert binds the record through the adapter's bind method and runs the statement. Any row
      // id it produces is not returned to the caller.
      __insertAdapterOfOrderRecord.insert(order);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the whole row whose uid equals the record's uid, inside a transaction. A record that
   * is not stored yet causes no change.
   */
  @Override
  public void update(OrderRecord order) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the 25 parameters and runs the UPDATE. Its count of changed rows is
      // discarded, so a call that matched nothing cannot be told apart from a successful one.
      __updateAdapterOfOrderRecord.handle(order);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the row with the record's uid inside its own transaction. No row is removed if the uid
   * is missing from the table.
   */
  @Override
  public void delete(OrderRecord order) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds only the uid and runs the DELETE. The number of deleted rows is not passed
      // back.
      __deleteAdapterOfOrderRecord.handle(order);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same row mapping as getAll, but the WHERE clause keeps only rows whose Geocoded value is
   * non-zero. It returns at most 50 of them and an empty list when none exist.
   */
  @Override
  public List getAllPending() {
    // Geocoded alone as the condition matches any non-zero stored value. Together with getAll, the
    // two queries split the table by the flag, and rows with a NULL flag appear in neither.
    final String _sql = "SELECT * FROM GPS WHERE Geocoded LIMIT 50";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Opens a live, uncopied cursor with no cancellation signal. It is closed in the finally block
    // together with the pooled statement.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfDatum = CursorUtil.getColumnIndexOrThrow(_cursor, "Datum");
      final int _cursorIndexOfZeit = CursorUtil.getColumnIndexOrThrow(_cursor, "Zeit");
      final int _cursorIndexOfAuftragsId = CursorUtil.getColumnIndexOrThrow(_cursor, "AuftragsId");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Longitude");
      final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "Accuracy");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "Speed");
      final int _cursorIndexOfBearing = CursorUtil.getColumnIndexOrThrow(_cursor, "Bearing");
      final int _cursorIndexOfAdresseKomplett = CursorUtil.getColumnIndexOrThrow(_cursor, "AdresseKomplett");
      final int _cursorIndexOfStr = CursorUtil.getColumnIndexOrThrow(_cursor, "Str");
      final int _cursorIndexOfStrNr = CursorUtil.getColumnIndexOrThrow(_cursor, "StrNr");
      final int _cursorIndexOfPlz = CursorUtil.getColumnIndexOrThrow(_cursor, "Plz");
      final int _cursorIndexOfOrt = CursorUtil.getColumnIndexOrThrow(_cursor, "Ort");
      final int _cursorIndexOfBundesland = CursorUtil.getColumnIndexOrThrow(_cursor, "Bundesland");
      final int _cursorIndexOfLand = CursorUtil.getColumnIndexOrThrow(_cursor, "Land");
      final int _cursorIndexOfLandCode = CursorUtil.getColumnIndexOrThrow(_cursor, "LandCode");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "Alias");
      final int _cursorIndexOfFahrzeug = CursorUtil.getColumnIndexOrThrow(_cursor, "Fahrzeug");
      final int _cursorIndexOfFahrzeugId = CursorUtil.getColumnIndexOrThrow(_cursor, "FahrzeugId");
      final int _cursorIndexOfImei = CursorUtil.getColumnIndexOrThrow(_cursor, "Imei");
      final int _cursorIndexOfMitarbeiterId = CursorUtil.getColumnIndexOrThrow(_cursor, "MitarbeiterId");
      final int _cursorIndexOfStatusInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "StatusInfo");
      // As in getAll, each index lookup throws if the column is missing. The mapping below relies
      // on these positions.
      final int _cursorIndexOfGeocoded = CursorUtil.getColumnIndexOrThrow(_cursor, "Geocoded");
      final List<OrderRecord> _result = new ArrayList<OrderRecord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final OrderRecord _item;
        _item = new OrderRecord();
        // Fields are copied in the same order and with the same null checks as in getAll. A change
        // to one reader should be made to both.
        _item.setUid(_cursor.getInt(_cursorIndexOfUid));
        final String _tmpDatum;
        if (_cursor.isNull(_cursorIndexOfDatum)) {
          _tmpDatum = null;
        } else {
          _tmpDatum = _cursor.getString(_cursorIndexOfDatum);
        }
        _item.setDatum(_tmpDatum);
        final String _tmpZeit;
        if (_cursor.isNull(_cursorIndexOfZeit)) {
          _tmpZeit = null;
        } else {
          _tmpZeit = _cursor.getString(_cursorIndexOfZeit);
        }
        _item.setZeit(_tmpZeit);
        final String _tmpAuftragsId;
        if (_cursor.isNull(_cursorIndexOfAuftragsId)) {
          _tmpAuftragsId = null;
        } else {
          _tmpAuftragsId = _cursor.getString(_cursorIndexOfAuftragsId);
        }
        _item.setAuftragsId(_tmpAuftragsId);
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
        final String _tmpAccuracy;
        if (_cursor.isNull(_cursorIndexOfAccuracy)) {
          _tmpAccuracy = null;
        } else {
          _tmpAccuracy = _cursor.getString(_cursorIndexOfAccuracy);
        }
        _item.setAccuracy(_tmpAccuracy);
        final String _tmpSpeed;
        if (_cursor.isNull(_cursorIndexOfSpeed)) {
          _tmpSpeed = null;
        } else {
          _tmpSpeed = _cursor.getString(_cursorIndexOfSpeed);
        }
        _item.setSpeed(_tmpSpeed);
        final String _tmpBearing;
        if (_cursor.isNull(_cursorIndexOfBearing)) {
          _tmpBearing = null;
        } else {
          _tmpBearing = _cursor.getString(_cursorIndexOfBearing);
        }
        _item.setBearing(_tmpBearing);
        final String _tmpAdresseKomplett;
        if (_cursor.isNull(_cursorIndexOfAdresseKomplett)) {
          _tmpAdresseKomplett = null;
        } else {
          _tmpAdresseKomplett = _cursor.getString(_cursorIndexOfAdresseKomplett);
        }
        _item.setAdresseKomplett(_tmpAdresseKomplett);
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
        final String _tmpBundesland;
        if (_cursor.isNull(_cursorIndexOfBundesland)) {
          _tmpBundesland = null;
        } else {
          _tmpBundesland = _cursor.getString(_cursorIndexOfBundesland);
        }
        _item.setBundesland(_tmpBundesland);
        final String _tmpLand;
        if (_cursor.isNull(_cursorIndexOfLand)) {
          _tmpLand = null;
        } else {
          _tmpLand = _cursor.getString(_cursorIndexOfLand);
        }
        _item.setLand(_tmpLand);
        final String _tmpLandCode;
        if (_cursor.isNull(_cursorIndexOfLandCode)) {
          _tmpLandCode = null;
        } else {
          _tmpLandCode = _cursor.getString(_cursorIndexOfLandCode);
        }
        _item.setLandCode(_tmpLandCode);
        final String _tmpAlias;
        if (_cursor.isNull(_cursorIndexOfAlias)) {
          _tmpAlias = null;
        } else {
          _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        }
        _item.setAlias(_tmpAlias);
        final String _tmpFahrzeug;
        if (_cursor.isNull(_cursorIndexOfFahrzeug)) {
          _tmpFahrzeug = null;
        } else {
          _tmpFahrzeug = _cursor.getString(_cursorIndexOfFahrzeug);
        }
        _item.setFahrzeug(_tmpFahrzeug);
        final String _tmpFahrzeugId;
        if (_cursor.isNull(_cursorIndexOfFahrzeugId)) {
          _tmpFahrzeugId = null;
        } else {
          _tmpFahrzeugId = _cursor.getString(_cursorIndexOfFahrzeugId);
        }
        _item.setFahrzeugId(_tmpFahrzeugId);
        final String _tmpImei;
        if (_cursor.isNull(_cursorIndexOfImei)) {
          _tmpImei = null;
        } else {
          _tmpImei = _cursor.getString(_cursorIndexOfImei);
        }
        _item.setImei(_tmpImei);
        final String _tmpMitarbeiterId;
        if (_cursor.isNull(_cursorIndexOfMitarbeiterId)) {
          _tmpMitarbeiterId = null;
        } else {
          _tmpMitarbeiterId = _cursor.getString(_cursorIndexOfMitarbeiterId);
        }
        _item.setMitarbeiterId(_tmpMitarbeiterId);
        final String _tmpStatusInfo;
        if (_cursor.isNull(_cursorIndexOfStatusInfo)) {
          _tmpStatusInfo = null;
        } else {
          _tmpStatusInfo = _cursor.getString(_cursorIndexOfStatusInfo);
        }
        _item.setStatusInfo(_tmpStatusInfo);
        final boolean _tmpGeocoded;
        final int _tmp;
        // Any non-zero integer maps to true. Given the WHERE clause, every record built here has
        // the flag set.
        _tmp = _cursor.getInt(_cursorIndexOfGeocoded);
        _tmpGeocoded = _tmp != 0;
        _item.setGeocoded(_tmpGeocoded);
        _result.add(_item);
      }
      // The list is built fresh on each call and holds new OrderRecord objects, so changing them
      // does not touch the database until update is called.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns Collections.emptyList, which is shared and cannot be modified. Calling add on it
   * throws UnsupportedOperationException, so callers that want to fill a list need their own.
   */
  public static List getEmptyList() {
    return Collections.emptyList();
  }
}
