/*
 * Provides the Room database for the GPS table at schema version 6. createOpenHelper builds a
 * RoomOpenHelper around a delegate that creates, drops and validates this single table and records
 * its identity hash. When a file is opened, the delegate sets mDatabase and starts invalidation
 * tracking before any user callback runs. clearAllTables and the DAO getter then work on that
 * opened database, and the DAO is built lazily, once per instance, as a GpsDatabaseImpl.
 */
package de.zendalix.ade.Database.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class DB_GPS_Database_Impl extends DB_GPS_Database {
  // Cached DAO; volatile so that the unsynchronized check in getGpsDao never sees a partly
  // constructed object.
  private volatile GpsDao _gpsDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Version 6 is the target. A file at an older version must be brought up to 6 by the
    // migrations registered in DB_GPS_Database.getInstance before schema validation runs.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Geocoded is INTEGER NOT NULL with no DEFAULT, so every insert must supply it. All other
        // data columns are nullable TEXT, including Latitude, Longitude, Accuracy, Speed and
        // Bearing, which are therefore stored as strings.
        db.execSQL("CREATE TABLE IF NOT EXISTS `GPS` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Datum` TEXT, `Zeit` TEXT, `AuftragsId` TEXT, `Latitude` TEXT, `Longitude` TEXT, `Accuracy` TEXT, `Speed` TEXT, `Bearing` TEXT, `AdresseKomplett` TEXT, `Str` TEXT, `StrNr` TEXT, `Plz` TEXT, `Ort` TEXT, `Bundesland` TEXT, `Land` TEXT, `LandCode` TEXT, `Alias` TEXT, `Fahrzeug` TEXT, `FahrzeugId` TEXT, `Imei` TEXT, `MitarbeiterId` TEXT, `StatusInfo` TEXT, `Geocoded` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 stores the identity hash; it must match the first hash passed to RoomOpenHelper
        // after the delegate, or opening fails the identity check.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f32a203bda49015334758c871ac93e38')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `GPS`");
        // Callbacks are notified of the destructive migration after the GPS table has been
        // dropped.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Forwards the creation event to any registered callbacks; nothing else is done here.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase and internalInitInvalidationTracker must come before user callbacks, so
        // callbacks see an initialized database and tracker.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // No preparation is needed before migrations for this schema.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Clears Room's FTS sync triggers after migrations; the GPS schema declares no FTS tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Holds 24 columns: uid, 22 nullable TEXT columns and Geocoded.
        final HashMap<String, TableInfo.Column> _columnsGPS = new HashMap<String, TableInfo.Column>(24);
        // uid is expected to be notNull and at primary key position 1, matching INTEGER PRIMARY
        // KEY AUTOINCREMENT NOT NULL.
        _columnsGPS.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGPS.put("Datum", new TableInfo.Column("Datum", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGPS.put("Zeit", new TableInfo.Column("Zeit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGPS.put("AuftragsId", new TableInfo.Column("AuftragsId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGPS.put("Latitude", new TableInfo.Column("Latitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGPS.put("Longitude", new TableInfo.Column("Longitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGPS.put("Accuracy", new TableInfo.Column("Accuracy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGPS.put("Speed", new TableInfo.Column("Speed", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGPS.put("Bearing", new TableInfo.Column("Bearing", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGPS.put("AdresseKomplett", new TableInfo.Column("AdresseKomplett", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGPS.put("Str", new TableInfo.Column("Str", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGPS.put("StrNr", new TableInfo.Column("StrNr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGPS.put("Plz", new TableInfo.Column("Plz", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGPS.put("Ort", new TableInfo.Column("Ort", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGPS.put("Bundesland", new TableInfo.Column("Bundesland", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGPS.put("Land", new TableInfo.Column("Land", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGPS.put("LandCode", new TableInfo.Column("LandCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGPS.put("Alias", new TableInfo.Column("Alias", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGPS.put("Fahrzeug", new TableInfo.Column("Fahrzeug", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGPS.put("FahrzeugId", new TableInfo.Column("FahrzeugId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGPS.put("Imei", new TableInfo.Column("Imei", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGPS.put("MitarbeiterId", new TableInfo.Column("MitarbeiterId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGPS.put("StatusInfo", new TableInfo.Column("StatusInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Geocoded is expected as a NOT NULL INTEGER without a default, as the CREATE TABLE
        // statement declares it; any migration that adds this column must produce a NOT NULL
        // INTEGER for validation to pass.
        _columnsGPS.put("Geocoded", new TableInfo.Column("Geocoded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected. An index created by a migration would make the
        // comparison below fail unless it is also listed here.
        final HashSet<TableInfo.ForeignKey> _foreignKeysGPS = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGPS = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGPS = new TableInfo("GPS", _columnsGPS, _foreignKeysGPS, _indicesGPS);
        // Reads the real shape of the GPS table from the opened file; a missing table yields no
        // columns and so fails the comparison.
        final TableInfo _existingGPS = TableInfo.read(db, "GPS");
        if (!_infoGPS.equals(_existingGPS)) {
          // The failure message names the entity class and prints the expected and found schemas,
          // to show what a migration got wrong.
          return new RoomOpenHelper.ValidationResult(false, "GPS(de.zendalix.ade.Database.model.DB_Model_GPS).\n"
                  + " Expected:\n" + _infoGPS + "\n"
                  + " Found:\n" + _existingGPS);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f32a203bda49015334758c871ac93e38", "fcffcb7fd7d345b9cb54848dcb53e06b");
    // Passes the context, the database name and the callback above; the SQLite implementation is
    // chosen by the factory held in config.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Tracks only GPS; the maps for shadow tables and views are empty.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "GPS");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Wrapping the delete in a transaction makes the removal all-or-nothing.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `GPS`");
      super.setTransactionSuccessful();
    } finally {
      // The transaction is always ended, even on failure; the FULL checkpoint then moves
      // write-ahead log contents into the main file.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM is not allowed inside a transaction, so it is skipped when an outer transaction is
      // still open, leaving the file uncompacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Room checks that each converter class listed for a DAO has been supplied; the list for
    // GpsDao comes from GpsDatabaseImpl.getEmptyList.
    _typeConvertersMap.put(GpsDao.class, GpsDatabaseImpl.getEmptyList());
    return _typeConvertersMap;
  }

  // No auto-migration specs or auto-migrations exist for this database, so both this method and
  // getAutoMigrations return empty collections.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // The unlocked check serves the common case; the locked re-check keeps two threads from each
  // building a DAO.
  @Override
  public GpsDao getGpsDao() {
    if (_gpsDao != null) {
      return _gpsDao;
    } else {
      synchronized(this) {
        // Built with this database, so the DAO runs its work against this instance.
        if(_gpsDao == null) {
          _gpsDao = new GpsDatabaseImpl(this);
        }
        return _gpsDao;
      }
    }
  }
}
