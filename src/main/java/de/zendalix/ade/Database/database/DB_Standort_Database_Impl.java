/*
 * Describes to Room a three-table schema at version 6 and builds the open helper that creates,
 * migrates and checks it. createOpenHelper wraps an anonymous delegate in a RoomOpenHelper.
 * createAllTables runs on a new file, dropAllTables runs on a destructive migration,
 * onValidateSchema compares each live table with a hard-coded description, and onOpen hands the
 * open database to the invalidation tracker and then to the registered callbacks. clearAllTables
 * empties all three tables in one transaction, and getDao lazily creates the single StandortDao
 * this instance hands out.
 */
package de.zendalix.ade.Database.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Schema description for the Standort, StandortVorschlag and Stellplatz tables. The CREATE
 * statements, the column maps in onValidateSchema and the table names given to the
 * InvalidationTracker must all describe the same three tables.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DB_Standort_Database_Impl extends DB_Standort_Database {
  // volatile so the unsynchronized read in getDao never sees a half-built StandortDaoImpl.
  private volatile StandortDao _standortDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Version 6 is the schema version this delegate builds; Room compares it with the version
    // stored in the file to decide whether to create, migrate or just open. The two strings at the
    // end of this call are the identity hash and the legacy hash, and the first must equal the
    // value createAllTables writes into room_master_table.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every column here needs a matching entry in onValidateSchema. Otherwise the equals check
        // there fails for this table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Standort` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `StandortId` TEXT, `StandortName` TEXT, `StandortNr` TEXT, `KasseName` TEXT, `KasseNr` TEXT, `Firma1` TEXT, `Firma2` TEXT, `Plz` TEXT, `Ort` TEXT, `Str` TEXT, `Lat` TEXT, `Lon` TEXT, `ADACPartnerNr` TEXT)");
        // DatumZeit is the only NOT NULL column here besides uid, matching the true flag it gets
        // in onValidateSchema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StandortVorschlag` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Latitude` TEXT, `Longitude` TEXT, `DatumZeit` INTEGER NOT NULL, `Str` TEXT, `StrNr` TEXT, `Ort` TEXT, `Plz` TEXT, `Typ` TEXT)");
        // Standard is NOT NULL, so its validation entry also carries true.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Stellplatz` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `StellplatzId` TEXT, `StellplatzName` TEXT, `StandortId` TEXT, `StandortName` TEXT, `Standard` INTEGER NOT NULL)");
        // room_master_table holds the identity hash that Room checks on later opens; it is not
        // tracked and dropAllTables does not drop it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under the fixed id, so running creation again
        // overwrites the hash instead of adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3117297606f34bf04146ec5b1f7682eb')");
      }

      // Used when Room rebuilds the schema without a migration path; the three tables are dropped
      // first and only then are the callbacks told.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Standort`");
        _db.execSQL("DROP TABLE IF EXISTS `StandortVorschlag`");
        _db.execSQL("DROP TABLE IF EXISTS `Stellplatz`");
        // The null check lets this run when mCallbacks was never filled; the same guard appears in
        // onCreate and onOpen.
        final List<? extends RoomDatabase.Callback> _callbacks = DB_Standort_Database_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            _callbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables for a file that did not exist yet; an upgrade of an existing
      // file does not reach it.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        final List<? extends RoomDatabase.Callback> _callbacks = DB_Standort_Database_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            _callbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The field is set before internalInitInvalidationTracker and the callbacks run, so they
        // can already reach the database through it.
        DB_Standort_Database_Impl.this.mDatabase = _db;
        // The tracker is set up on every open, before any callback, so it is ready when a callback
        // starts using the database.
        DB_Standort_Database_Impl.this.internalInitInvalidationTracker(_db);
        final List<? extends RoomDatabase.Callback> _callbacks = DB_Standort_Database_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            _callbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Left empty: nothing has to happen after a migration here.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Room's FTS sync triggers are removed before migrations change the tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Room runs this to check that the file matches the entities; a false result carries the
      // message built below, and Room reports it as an error instead of opening.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 14 equals the number of Standort columns. Each Column gives name, type, the NOT
        // NULL flag, the primary-key position (1 for uid, 0 for the rest) and a null default.
        final HashMap<String, TableInfo.Column> _columnsStandort = new HashMap<String, TableInfo.Column>(14);
        _columnsStandort.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
        _columnsStandort.put("StandortId", new TableInfo.Column("StandortId", "TEXT", false, 0, null, 1));
        _columnsStandort.put("StandortName", new TableInfo.Column("StandortName", "TEXT", false, 0, null, 1));
        _columnsStandort.put("StandortNr", new TableInfo.Column("StandortNr", "TEXT", false, 0, null, 1));
        _columnsStandort.put("KasseName", new TableInfo.Column("KasseName", "TEXT", false, 0, null, 1));
        _columnsStandort.put("KasseNr", new TableInfo.Column("KasseNr", "TEXT", false, 0, null, 1));
        _columnsStandort.put("Firma1", new TableInfo.Column("Firma1", "TEXT", false, 0, null, 1));
        _columnsStandort.put("Firma2", new TableInfo.Column("Firma2", "TEXT", false, 0, null, 1));
        _columnsStandort.put("Plz", new TableInfo.Column("Plz", "TEXT", false, 0, null, 1));
        _columnsStandort.put("Ort", new TableInfo.Column("Ort", "TEXT", false, 0, null, 1));
        _columnsStandort.put("Str", new TableInfo.Column("Str", "TEXT", false, 0, null, 1));
        _columnsStandort.put("Lat", new TableInfo.Column("Lat", "TEXT", false, 0, null, 1));
        _columnsStandort.put("Lon", new TableInfo.Column("Lon", "TEXT", false, 0, null, 1));
        _columnsStandort.put("ADACPartnerNr", new TableInfo.Column("ADACPartnerNr", "TEXT", false, 0, null, 1));
        // Empty sets mean the expected table declares no foreign keys and no indices.
        final HashSet _foreignKeysStandort = new HashSet(0);
        final HashSet _indicesStandort = new HashSet(0);
        final TableInfo _infoStandort = new TableInfo("Standort", _columnsStandort, _foreignKeysStandort, _indicesStandort);
        // TableInfo.read inspects the table as it exists in the open file, and equals then
        // compares it with the expected description.
        final TableInfo _existingStandort = TableInfo.read(_db, "Standort");
        if (!_infoStandort.equals(_existingStandort)) {
          // The first table that differs ends validation, so later tables are not checked; the
          // message names that table and prints both descriptions.
          return new RoomOpenHelper.ValidationResult(false, "Standort(de.zendalix.ade.Database.model.DB_Model_Standort).\n"
                  + " Expected:\n" + _infoStandort + "\n"
                  + " Found:\n" + _existingStandort);
        }
        // Same pattern for StandortVorschlag, with capacity 9 for its 9 columns.
        final HashMap<String, TableInfo.Column> _columnsStandortVorschlag = new HashMap<String, TableInfo.Column>(9);
        _columnsStandortVorschlag.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
        _columnsStandortVorschlag.put("Latitude", new TableInfo.Column("Latitude", "TEXT", false, 0, null, 1));
        _columnsStandortVorschlag.put("Longitude", new TableInfo.Column("Longitude", "TEXT", false, 0, null, 1));
        _columnsStandortVorschlag.put("DatumZeit", new TableInfo.Column("DatumZeit", "INTEGER", true, 0, null, 1));
        _columnsStandortVorschlag.put("Str", new TableInfo.Column("Str", "TEXT", false, 0, null, 1));
        _columnsStandortVorschlag.put("StrNr", new TableInfo.Column("StrNr", "TEXT", false, 0, null, 1));
        _columnsStandortVorschlag.put("Ort", new TableInfo.Column("Ort", "TEXT", false, 0, null, 1));
        _columnsStandortVorschlag.put("Plz", new TableInfo.Column("Plz", "TEXT", false, 0, null, 1));
        _columnsStandortVorschlag.put("Typ", new TableInfo.Column("Typ", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysStandortVorschlag = new HashSet(0);
        final HashSet _indicesStandortVorschlag = new HashSet(0);
        final TableInfo _infoStandortVorschlag = new TableInfo("StandortVorschlag", _columnsStandortVorschlag, _foreignKeysStandortVorschlag, _indicesStandortVorschlag);
        final TableInfo _existingStandortVorschlag = TableInfo.read(_db, "StandortVorschlag");
        if (!_infoStandortVorschlag.equals(_existingStandortVorschlag)) {
          return new RoomOpenHelper.ValidationResult(false, "StandortVorschlag(de.zendalix.ade.Database.model.DB_Model_StandortVorschlag).\n"
                  + " Expected:\n" + _infoStandortVorschlag + "\n"
                  + " Found:\n" + _existingStandortVorschlag);
        }
        // Stellplatz has 6 columns, and Standard is its one NOT NULL column besides uid.
        final HashMap<String, TableInfo.Column> _columnsStellplatz = new HashMap<String, TableInfo.Column>(6);
        _columnsStellplatz.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
        _columnsStellplatz.put("StellplatzId", new TableInfo.Column("StellplatzId", "TEXT", false, 0, null, 1));
        _columnsStellplatz.put("StellplatzName", new TableInfo.Column("StellplatzName", "TEXT", false, 0, null, 1));
        _columnsStellplatz.put("StandortId", new TableInfo.Column("StandortId", "TEXT", false, 0, null, 1));
        _columnsStellplatz.put("StandortName", new TableInfo.Column("StandortName", "TEXT", false, 0, null, 1));
        _columnsStellplatz.put("Standard", new TableInfo.Column("Standard", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysStellplatz = new HashSet(0);
        final HashSet _indicesStellplatz = new HashSet(0);
        final TableInfo _infoStellplatz = new TableInfo("Stellplatz", _columnsStellplatz, _foreignKeysStellplatz, _indicesStellplatz);
        final TableInfo _existingStellplatz = TableInfo.read(_db, "Stellplatz");
        if (!_infoStellplatz.equals(_existingStellplatz)) {
          return new RoomOpenHelper.ValidationResult(false, "Stellplatz(de.zendalix.ade.Database.model.DB_Model_Stellplatz).\n"
                  + " Expected:\n" + _infoStellplatz + "\n"
                  + " Found:\n" + _existingStellplatz);
        }
        // Reached only when all three tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3117297606f34bf04146ec5b1f7682eb", "63de3e33ee374247297d5d6ba0cb94bb");
    // The RoomOpenHelper becomes the SQLite callback, so create, upgrade and open events from the
    // platform helper flow into the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openHelper).build();
    // The factory taken from the configuration builds the actual helper for the file named by
    // config.name.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The two empty maps mean no shadow tables and no views; the tracker watches these three table
    // names, which must match the CREATE statements.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "Standort","StandortVorschlag","Stellplatz");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the configuration allows main-thread queries, because the
    // deletes and the VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes share one transaction: if one fails, setTransactionSuccessful is skipped
      // and endTransaction rolls back every delete.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Standort`");
      _db.execSQL("DELETE FROM `StandortVorschlag`");
      _db.execSQL("DELETE FROM `Stellplatz`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The full checkpoint writes the WAL back into the main file before VACUUM; the cursor is
      // closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so when the caller already holds an outer one
      // the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Double-checked locking creates at most one StandortDaoImpl per database instance. Later calls
  // return it without locking.
  @Override
  public StandortDao getDao() {
    if (_standortDao != null) {
      return _standortDao;
    } else {
      synchronized(this) {
        // The second null check inside the lock stops two threads that both passed the first check
        // from each building an instance.
        if(_standortDao == null) {
          _standortDao = new StandortDaoImpl(this);
        }
        return _standortDao;
      }
    }
  }

  // No automatic migrations exist; each call returns a new empty list and ignores the spec map.
  @Override
  public List getAutoMigrations(Map autoMigrationSpecsMap) {
    return new ArrayList<>();
  }

  // Empty: no auto-migration spec classes have to be given to the builder.
  @Override
  public Set getRequiredAutoMigrationSpecs() {
    final Set _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // StandortDaoImpl reports the converter classes it needs, so Room can check at startup that
    // they were given to the builder.
    _typeConvertersMap.put(StandortDao.class, StandortDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
